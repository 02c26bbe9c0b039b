/*
 * Before each draw pass, calls the coordinator layout's p with 0, then returns true so the draw
 * goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout)
    {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw()
    {
        coordinatorLayout.p(0);
        return true;
    }
}
