/*
 * Supplies the base helper with edge-specific values for sliding a view off the bottom, left or
 * right edge: how far it must travel, which anchor number to use and which translation to animate.
 * All three methods switch on the same edge field, so their branches stay in step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideEdgeHelper extends CoordinatorHelper {

    // 0 = bottom edge, 1 = left edge, any other value = right edge.
    public final int edge;

    public SlideEdgeHelper(int edge) {
        super();
        this.edge = edge;
    }

    @Override
    public final int measureEdge(View view, ViewGroup.MarginLayoutParams margins) {
        switch (this.edge) {
            case 0:
                return view.getMeasuredHeight() + margins.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + margins.leftMargin;
            default:
                return view.getMeasuredWidth() + margins.rightMargin;
        }
    }

    @Override
    public final int getAnchor() {
        switch (this.edge) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator animateSlide(View view, int val) {
        switch (this.edge) {
            case 0:
                return view.animate().translationY(val);
            case 1:
                // Left is negated so that a positive distance moves the view left, off its edge;
                // for bottom and right, a positive value already moves it down or right.
                return view.animate().translationX(-val);
            default:
                return view.animate().translationX(val);
        }
    }
}
