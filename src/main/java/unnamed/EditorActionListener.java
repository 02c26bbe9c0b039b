/*
 * Attached to a text field; the kind fixed at construction decides which actions count and what
 * the target is cast to.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import talrotor.recharge.MainActivity;

/**
 * The keyboard's action key, chosen by kind: 0 on the home search field searches for the typed
 * text and opens the best match; 1 (Pay Securely) and 2 (recharge sheet) on an amount field put
 * the keyboard away so the amount and the pay button show.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // An Enter key can arrive with an action id that is not one of the listed ones; only its
        // key-down counts, so one press triggers once rather than on both down and up.
        boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (this.kind == 0) {
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                    && actionId != EditorInfo.IME_ACTION_GO && !enterKey) {
                return false;
            }
            // A null text is sent as an empty query.
            CharSequence text = view.getText();
            ((MainActivity) this.target).searchAndOpen(text == null ? "" : text.toString());
            return true;
        }
        // Kinds 1 and 2 share this path: Done, Next or Enter consume the event, and anything else
        // returns false so the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT && !enterKey) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus leaves no field holding the cursor once the keyboard is gone.
        view.clearFocus();
        return true;
    }
}
