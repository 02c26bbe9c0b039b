/*
 * Runs on every layout pass but acts only when a ScrollView's height changes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

/**
 * Layout listener of the home scroll view: when the scroll view's height changes (for example
 * while the keyboard opens or closes) the focused field inside it is scrolled back into view.
 */
public final class ScrollLayoutListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Returns early for a change in width only, a change in position only, or a view that is
        // not a ScrollView.
        if (bottom - top == oldBottom - oldTop || !(view instanceof ScrollView)) {
            return;
        }
        View focused = view.findFocus();
        // There is nothing to reveal when no child holds focus.
        if (focused == null || focused == view) {
            return;
        }
        Rect rect = new Rect();
        // The focused view's own drawing rect, in its own coordinates, asks its parents to scroll
        // the whole field into view. false lets the scroll animate rather than jump.
        focused.getDrawingRect(rect);
        focused.requestRectangleOnScreen(rect, false);
    }
}
