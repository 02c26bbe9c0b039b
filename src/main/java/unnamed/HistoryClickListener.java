/*
 * Sends a dialog button press and a view tap to one shared action, picked by the kind given at
 * construction. Kind 3 reloads the history on the current screen. Any other kind opens the history
 * screen and closes the current one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import talrotor.recharge.AllHistoryActivity;

/**
 * History links, picked by kind: 2 is the "View history" button of the secure-pay screen's
 * "Payment status not confirmed" dialog (opens the transaction history and closes the pay screen,
 * so the payment is not sent twice); 3 is the tappable error text of the history screen, which
 * loads the history again.
 */
public final class HistoryClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public HistoryClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    private void run() {
        switch (this.kind) {
            // Kind 3 works only when the activity is an AllHistoryActivity, because the cast below
            // fails on any other screen.
            case 3:
                ((AllHistoryActivity) this.activity).loadHistory();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, AllHistoryActivity.class));
                // Calling finish after starting the history screen means Back from history does
                // not return to the screen that opened it.
                this.activity.finish();
                return;
        }
    }
}
