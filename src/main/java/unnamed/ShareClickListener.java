/*
 * Each dialog is built with the screen, the item and a kind, and the click acts on that item. The
 * casts of activity and item depend on the kind matching the screen: kind 0 expects the reminders
 * screen and a BillReminder, kind 1 the credit card screen and a SavedCard, and any other kind a
 * String. Deleting rewrites the whole stored list without the item, then refreshes the screen so
 * it shows the stored state.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import talrotor.recharge.BillReminderReceiver;
import talrotor.recharge.BillRemindersActivity;
import talrotor.recharge.CreditCardHomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive buttons of three confirmation dialogs, by kind: 0 deletes a bill reminder (and its
 * pending alert), 1 removes a saved credit card, 2 shares the app diagnostics text.
 */
public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Object item;
    public final int kind;

    public ShareClickListener(BaseActivity activity, Object item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                BillRemindersActivity screen = (BillRemindersActivity) this.activity;
                BillReminder reminder = (BillReminder) this.item;
                WalletPrefs store = screen.store;
                // store is set after construction; reaching this point before it is set throws
                // instead of continuing with no store.
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                ArrayList<BillReminder> kept = new ArrayList<>();
                for (BillReminder saved : (List<BillReminder>) store.getReminders()) {
                    // Reminders are compared by id, so every stored reminder sharing that id is
                    // removed, and all others are kept in their original order.
                    if (saved.id != reminder.id) {
                        kept.add(saved);
                    }
                }
                store.saveReminders(kept);
                // The alert was scheduled under the reminder id as request code.
                PendingIntent pending = PendingIntent.getBroadcast(screen, (int) reminder.id,
                        new Intent(screen, BillReminderReceiver.class),
                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                // With FLAG_NO_CREATE, getBroadcast returns null when no matching pending intent
                // exists, so a reminder that never had an alert scheduled skips the cancel.
                if (pending != null) {
                    android.app.AlarmManager alarmManager = (android.app.AlarmManager) screen.getSystemService(android.content.Context.ALARM_SERVICE);
                    if (alarmManager != null) {
                        alarmManager.cancel(pending);
                    }
                    // Cancelling the PendingIntent itself, as well as the alarm, makes a later
                    // FLAG_NO_CREATE lookup return null.
                    pending.cancel();
                }
                screen.refreshList();
                screen.showToast("Reminder deleted");
                return;
            }
            case 1: {
                CreditCardHomeActivity screen = (CreditCardHomeActivity) this.activity;
                SavedCard card = (SavedCard) this.item;
                WalletPrefs store = screen.store;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                ArrayList<SavedCard> kept = new ArrayList<>();
                for (SavedCard saved : (List<SavedCard>) store.getSavedItems()) {
                    // Cards are compared with equals, so every stored card equal to the chosen one
                    // is dropped.
                    if (!saved.equals(card)) {
                        kept.add(saved);
                    }
                }
                store.saveCards(kept);
                screen.showCards();
                Toast.makeText(screen, WalletHubClient.translateText("Saved card removed"), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // For any kind other than 0 or 1, item is shared as plain text; it must be a
                // String or the cast throws.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, (String) this.item);
                // The chooser lets the user pick the target app, and its title goes through
                // translateText like the toast text.
                this.activity.startActivity(Intent.createChooser(send, WalletHubClient.translateText("Share")));
                return;
            }
        }
    }
}
