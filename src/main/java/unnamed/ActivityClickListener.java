/*
 * Handles header and form taps for three screens, choosing first by the screen's type and then by
 * kind. A screen that is neither reminders nor plans is treated as More services. The reminder
 * path reads and trims the form, parses the due date strictly, appends the new reminder to a copy
 * of the stored list, saves it, arms an alarm through schedule and clears the form. The plan path
 * chains two dialogs, operator then circle, and writes the names and codes to the screen and
 * reloads its plans only after the second choice.
 */
package unnamed;

import talrotor.recharge.BillReminderReceiver;
import talrotor.recharge.BillRemindersActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.ProfileActivity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Header and form buttons of three screens; the screen and the kind pick the action.
 * <ul>
 * <li>Bill reminders: 0 back closes the screen, 1 adds the reminder typed in the form (bill name,
 * amount, due date DD/MM/YYYY), stores it and sets its alert two days before the due date.</li>
 * <li>Recharge plans: 1 back closes the screen, 0 "Change" lets the user pick the operator and
 * then the circle, and loads that operator's plans for the circle.</li>
 * <li>More services: 0 back closes the screen, 1 the profile card opens the profile.</li>
 * </ul>
 */
public final class ActivityClickListener implements View.OnClickListener {
    /** How long before the due date the reminder alert goes off: two days. */
    public static final long REMINDER_LEAD_MS = 2L * 24 * 60 * 60 * 1000;

    public final Activity activity;
    /**
     * The meaning depends on the screen: on the plans screen 1 is back, on the other two 0 is
     * back.
     */
    public final int kind;

    public ActivityClickListener(BillRemindersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ActivityClickListener(MobileRechargePlansActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ActivityClickListener(MoreServicesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity screen = this.activity;
        if (screen instanceof BillRemindersActivity) {
            if (this.kind == 0) {
                screen.finish();
            } else {
                addReminder((BillRemindersActivity) screen);
            }
        } else if (screen instanceof MobileRechargePlansActivity) {
            if (this.kind == 1) {
                screen.finish();
            } else {
                chooseOperator((MobileRechargePlansActivity) screen);
            }
        } else if (this.kind == 0) {
            screen.finish();
        } else {
            screen.startActivity(new Intent(screen, ProfileActivity.class));
        }
    }

    private static String text(EditText input) {
        Editable editable = input.getText();
        // A null Editable counts as empty, and trimming means a title made only of spaces is
        // rejected as blank.
        return StringsKt.trim(editable == null ? "" : editable.toString()).toString();
    }

    /** Checks the form, stores the reminder, sets its alert, clears the form and redraws the list. */
    public static void addReminder(BillRemindersActivity activity) {
        BillRemindersBinding binding = activity.binding;
        // A null binding throws UninitializedPropertyAccessException naming it, the same failure
        // as reading an unset Kotlin lateinit property.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String title = text(binding.titleInput);
        // The amount is not checked and may be empty; it is stored and put in the alert as typed.
        String amount = text(binding.amountInput);
        String dueText = text(binding.textInput);
        if (StringsKt.isBlank(title)) {
            binding.titleInput.setError(WalletHubClient.translateText("Enter the bill name"));
            return;
        }
        long dueAt;
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Strict parsing rejects a day 31 in February instead of rolling it over into the next
            // month. An empty due date also fails to parse and shows the same error.
            format.setLenient(false);
            Date date = format.parse(dueText);
            // The time is midnight at the start of that day in the device's default time zone.
            dueAt = date.getTime();
        } catch (ParseException e) {
            binding.textInput.setError(WalletHubClient.translateText("Enter the due date as DD/MM/YYYY"));
            return;
        }
        WalletPrefs store = activity.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The current time in milliseconds serves as the reminder id; schedule narrows it to an
        // int for the request code.
        BillReminder reminder = new BillReminder(System.currentTimeMillis(), title, amount, dueAt);
        // A fresh copy of the stored list is extended and saved back, and the list returned by
        // getReminders is left unchanged.
        ArrayList<BillReminder> reminders = new ArrayList<>((List<BillReminder>) store.getReminders());
        reminders.add(reminder);
        store.saveReminders(reminders);
        // Scheduled after saving, so every reminder that has an alarm is already in the stored
        // list.
        schedule(activity, reminder);
        binding.titleInput.setText("");
        binding.amountInput.setText("");
        binding.textInput.setText("");
        activity.refreshList();
        activity.showToast("Reminder added");
    }

    /** The alert BillReminderReceiver shows, two days before the due time. */
    public static void schedule(Context context, BillReminder reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an alarm service the reminder stays stored, but no alert is set.
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, BillReminderReceiver.class)
                .putExtra("reminder_title", reminder.title)
                .putExtra("reminder_amount", reminder.amount);
        // The request code is the low 32 bits of the id; FLAG_UPDATE_CURRENT makes a repeated code
        // update the extras of the existing pending intent instead of creating a second one.
        PendingIntent pending = PendingIntent.getBroadcast(context, (int) reminder.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Example: a due date at midnight gives an alarm at midnight two days earlier. A due time
        // less than two days away gives a trigger time already in the past, which AlarmManager
        // fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.dueAt - REMINDER_LEAD_MS, pending);
    }

    /** Operator first, then circle; each choice is kept, shown and the plans are loaded again. */
    public static void chooseOperator(MobileRechargePlansActivity activity) {
        // The operator list is read once, and the dialog's index picks from that same list.
        final List<String> operators = (List<String>) RechargeUtil.operatorNames;
        new AlertDialog.Builder(activity)
                .setTitle(WalletHubClient.translateText("Select Operator"))
                .setItems(operators.toArray(new String[0]), (dialog, which) -> {
                    final String operator = operators.get(which);
                    final List<String> circles = (List<String>) RechargeUtil.circleNames;
                    new AlertDialog.Builder(activity)
                            .setTitle(WalletHubClient.translateText("Select Circle"))
                            .setItems(circles.toArray(new String[0]), (dialog2, which2) -> {
                                String circle = circles.get(which2);
                                // Nothing on the screen changes until a circle is picked, so
                                // dismissing the second dialog keeps the old operator and circle.
                                activity.operator = operator;
                                // Both codes are derived from the chosen names, so each name and
                                // its code stay in step.
                                activity.operatorCode = MobileRechargePlansActivity.operatorCodeFor(operator);
                                activity.circle = circle;
                                activity.circleCode = RechargeUtil.resolveCircleCode(circle);
                                activity.loadOperatorLogo(operator);
                                MobileRechargePlansActivity.updateSummary(activity);
                                activity.fetchPlans();
                            })
                            .show();
                })
                .show();
    }
}
