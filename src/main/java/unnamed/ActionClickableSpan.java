/*
 * Makes a run of text tappable. A tap runs the stored Action, and the text is drawn in a fixed
 * blue with no underline.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {

    public final Action callback;

    public ActionClickableSpan(Action callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // A null view throws NullPointerException here, before the callback runs.
        view.getClass();
        this.callback.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.getClass();
        paint.setColor(Color.parseColor("#0055D9"));
        boolean underlineSet = false;
        paint.setUnderlineText(underlineSet);
    }
}
