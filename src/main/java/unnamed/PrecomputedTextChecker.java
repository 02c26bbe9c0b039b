/*
 * A Monitor that accepts only text that is an android PrecomputedText.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends Monitor {
    @Override
    public final boolean accepts(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }
}
