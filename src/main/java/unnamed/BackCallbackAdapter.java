/*
 * Adapts platform predictive-back callbacks to a SheetCallback. Start and progress events are
 * wrapped in EventData and forwarded to onItemChanged and onItemSelected, and cancel maps to
 * onClose, each only while the owner's callback field is non-null. Invocation maps to onOpen with
 * no such check.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final SheetCallback callback;
    public final BackCallbackFactory owner;

    public BackCallbackAdapter(BackCallbackFactory backCallbackFactory, SheetCallback sheetCallback) {
        this.owner = backCallbackFactory;
        this.callback = sheetCallback;
    }

    public final void onBackCancelled() {
        if (this.owner.callback != null) {
            this.callback.onClose();
        }
    }

    public final void onBackInvoked() {
        this.callback.onOpen();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.callback.onItemSelected(new EventData(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.callback.onItemChanged(new EventData(backEvent));
        }
    }
}
