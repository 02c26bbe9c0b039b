/*
 * Wraps another TransformationMethod so transformed text also passes through EmojiSupport, while
 * focus changes go straight to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class DelegatingTransformationMethod implements TransformationMethod {
    /**
     * May be null, in which case the text reaches the emoji step unchanged.
     */
    public final TransformationMethod delegate;

    public DelegatingTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text is returned raw, skipping both the delegate and emoji
        // processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Emoji processing covers the whole text, 0 to length, and runs only when loadState()
        // reports 1; otherwise the delegate's output is returned as is.
        if (charSequence != null && EmojiSupport.getInstance().loadState() == 1) {
            EmojiSupport emoji = EmojiSupport.getInstance();
            int length = charSequence.length();
            emoji.getClass();
            return emoji.process(charSequence, 0, length);
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
