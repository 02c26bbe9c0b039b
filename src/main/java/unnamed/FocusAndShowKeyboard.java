/*
 * Focuses a view and then shows the soft keyboard for it, in two steps. Mode 0 requests focus and
 * posts a mode-1 copy of itself to the view. Any other mode asks InputMethodManager to show the
 * keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusAndShowKeyboard
    implements Runnable {
    public final int mode;
    public final View view;

    public FocusAndShowKeyboard(final View view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.view.requestFocus();
                // Posting defers the keyboard request to a later message on the view's queue, so
                // it runs after the focus request.
                this.view.post(new FocusAndShowKeyboard(this.view, 1));
                break;
            default:
                final InputMethodManager inputMethodManager = this.view.getContext().getSystemService(InputMethodManager.class);
                inputMethodManager.showSoftInput(this.view, 1);
        }
    }
}
