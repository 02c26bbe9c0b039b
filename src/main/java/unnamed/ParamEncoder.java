/*
 * Turns a box view into its current text as a String, for use as a Kotlin function; the stored
 * kind does not affect the result.
 */
package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Text of one box of a multi-box code entry (kind 4: the wallet PIN boxes, joined into the PIN);
 * an empty box gives "".
 */
public final class ParamEncoder implements Function1 {
    public final int kind;

    public ParamEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object box) {
        // The argument must be a TextView, or the cast throws.
        CharSequence text = ((TextView) box).getText();
        return text != null ? text.toString() : "";
    }
}
