/*
 * Each test opens the reminders screen from the More screen's row and fills its title, amount and
 * date inputs. It then checks what the screen, its shared preferences, AlarmManager and the
 * notification manager hold. The date goes in as bare digits, and both the list line and the alarm
 * time are derived from it.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import java.text.SimpleDateFormat;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Bill reminders, from the More screen's row to the alert two days before the due date. */
@RunWith(RobolectricTestRunner.class)
public class BillRemindersTest extends AppTestSupport {

    private static BillRemindersActivity openReminders() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Bill reminders");
        // The More row asks for the screen, and launching with that intent opens it as the app
        // requested.
        return launch(BillRemindersActivity.class, nextStarted(more));
    }

    private static void fill(BillRemindersActivity screen, String title, String amount, String date) {
        type(screen, R.id.reminder_title_input, title);
        type(screen, R.id.reminder_amount_input, amount);
        type(screen, R.id.reminder_date_input, date);
    }

    @Test
    public void addedReminderIsListedAndItsAlertShowsTwoDaysBeforeTheDueDate() throws Exception {
        BillRemindersActivity screen = openReminders();
        assertNotNull(findText(screen, "No reminders yet. Add one above."));
        fill(screen, "Electricity", "499", "25122030");
        // The date is typed as eight digits and the input adds the slashes, so 25122030 reads back
        // as 25/12/2030.
        assertEquals("25/12/2030", ((EditText) screen.findViewById(R.id.reminder_date_input)).getText().toString());
        tap(screen, "+ Add reminder");

        assertNotNull(findText(screen, "Electricity"));
        // The amount 499 shows as "Rs 499" after the due date, joined by a bullet.
        assertNotNull(findText(screen, "Due 25 Dec 2030 \u2022 Rs 499"));
        assertNull(findText(screen, "No reminders yet. Add one above."));
        assertTrue(app().getSharedPreferences("bill_reminders_store", Context.MODE_PRIVATE)
                .getString("reminders", "").contains("Electricity"));

        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long due = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("25/12/2030").getTime();
        // Both sides use midnight of the due date in the default time zone; the alarm sits 2 × 24
        // × 60 × 60 × 1000 = 172,800,000 ms earlier.
        assertEquals(due - 2L * 24 * 60 * 60 * 1000, alarm.getTriggerAtMs());

        // The alarm goes off: the receiver posts the reminder notification that opens home.
        Shadows.shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        // The receiver is called directly with the intent saved in the alarm's PendingIntent, as
        // the alarm would deliver it; the permission was granted first so that posting is allowed.
        new BillReminderReceiver().onReceive(app(), fired);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("bill_reminders", shown.getChannelId());
        assertEquals("Electricity - Rs 499 is due in 2 days. Tap to pay now.",
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void formRejectsAMissingNameAndAnImpossibleDate() {
        BillRemindersActivity screen = openReminders();
        fill(screen, "", "200", "01012030");
        tap(screen, "+ Add reminder");
        assertEquals("Enter the bill name",
                String.valueOf(((EditText) screen.findViewById(R.id.reminder_title_input)).getError()));

        // 31 February does not exist, so the date error shows although the format is right; after
        // both tries the list is still empty.
        fill(screen, "Water", "200", "31022030");
        tap(screen, "+ Add reminder");
        assertEquals("Enter the due date as DD/MM/YYYY",
                String.valueOf(((EditText) screen.findViewById(R.id.reminder_date_input)).getError()));
        assertNotNull(findText(screen, "No reminders yet. Add one above."));
    }

    @Test
    public void deletingAReminderAsksFirstAndEmptiesTheList() {
        BillRemindersActivity screen = openReminders();
        fill(screen, "Broadband", "", "01012031");
        tap(screen, "+ Add reminder");
        // With no amount, the row's line holds only the date; findText matches the whole text, so
        // this also shows no amount part was added.
        assertNotNull(findText(screen, "Due 01 Jan 2031"));

        tapArea(screen, "Delete");
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks first, and clicking the dialog's positive button confirms it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(findText(screen, "Broadband"));
        assertNotNull(findText(screen, "No reminders yet. Add one above."));
    }
}
