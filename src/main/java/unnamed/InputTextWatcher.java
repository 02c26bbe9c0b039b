/*
 * A TextWatcher that rewrites the whole field in afterTextChanged and uses the formatting flag to
 * guard against re-entry.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the due-date field of the bill reminder form in the DD/MM/YYYY shape while it is typed:
 * only digits are kept (at most eight) and the slashes are put in after the day and the month, so
 * typing "25122025" shows "25/12/2025".
 */
public final class InputTextWatcher implements TextWatcher {
    /** Set while the watcher rewrites the text, so its own change is not handled again. */
    public boolean formatting;

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The replace below fires afterTextChanged again. The flag makes that nested call return
        // at once instead of reformatting in a loop.
        if (this.formatting || editable == null) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        // Non-digits are dropped, including slashes the user types, and digits after the eighth
        // are ignored, so "251220251" becomes "25122025".
        for (int i = 0; i < editable.length() && digits.length() < 8; i++) {
            char c = editable.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A slash goes before the third and fifth digits, so "251" shows as "25/1". No
            // trailing slash is added after a complete day such as "25".
            if (i == 2 || i == 4) {
                formatted.append('/');
            }
            formatted.append(digits.charAt(i));
        }
        String result = formatted.toString();
        // Text that is already in shape is left alone, so no extra change event fires when nothing
        // would change.
        if (!result.equals(editable.toString())) {
            this.formatting = true;
            editable.replace(0, editable.length(), result);
            this.formatting = false;
        }
    }
}
