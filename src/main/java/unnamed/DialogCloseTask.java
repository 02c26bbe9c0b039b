/*
 * Runs as the single close path for the done button, the backdrop tap and the timed close. The
 * closed flag and auto-dismiss holder are shared references, so whichever trigger runs first wins
 * and the others find the flag set. DialogDismissListener kind 0 sets the same kind of flag and
 * clears the holder when the dialog goes away by other means.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Closes the wallet PIN success dialog (kind 2), from its done button, a backdrop tap or the timed
 * close: only once (closed flag); the pending timed close is dropped, the card and backdrop fade
 * out and the dialog is dismissed when they are gone.
 */
public final class DialogCloseTask implements Runnable {
    public final Ref.BooleanRef closed;
    public final ValueHolder autoDismiss;
    public final View card;
    public final View root;
    public final Dialog dialog;
    public final int kind;

    public DialogCloseTask(Ref.BooleanRef closed, ValueHolder autoDismiss, View card, View root, Dialog dialog, int kind) {
        this.closed = closed;
        this.autoDismiss = autoDismiss;
        this.card = card;
        this.root = root;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A second trigger, such as the timer firing after a tap, returns here, so the animations
        // and the dismiss never run twice.
        if (this.closed.element) {
            return;
        }
        this.closed.element = true;
        // Clearing the holder drops the pending timed close, so it has nothing left to run.
        this.autoDismiss.value = null;
        Dialog dialog = this.dialog;
        this.card.animate().alpha(0.0f).scaleX(0.94f).scaleY(0.94f).setDuration(160L).start();
        // The backdrop fade (200 ms) outlasts the card fade (160 ms), so the dismiss waits for
        // both; isShowing skips a dialog already dismissed elsewhere.
        this.root.animate().alpha(0.0f).setDuration(200L).withEndAction(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }).start();
    }
}
