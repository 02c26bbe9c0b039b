package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

/**
 * Behavior that lays out its view, records the laid-out position and moves the view back
 * to that position.
 */
public abstract class ViewOffsetBehavior extends CoordinatorBehavior {

  public OffsetState offsetHelper;

  @Override
  public boolean onLayoutChild(
      CoordinatorLayout coordinatorLayout,
      View view,
      int layoutDirection
  ) {
    // The child must be laid out before its position is recorded.
    layoutChild(coordinatorLayout, view, layoutDirection);

    if (offsetHelper == null) {
      // Created once and bound to the first view laid out by this behavior.
      offsetHelper = new OffsetState(view);
    }
    // Record the laid-out position
    OffsetState helper = offsetHelper;
    {
      View v = (View) helper.target;
      helper.layoutTop = v.getTop();
      helper.layoutLeft = v.getLeft();
    }
    // Now apply the offsets
    OffsetState current = this.offsetHelper;
    View target = (View) current.target;
    // layoutTop and layoutLeft were just read from this same view, so both offsets come to 0 here.
    // The view stays where the parent placed it.
    int dy = 0 - (target.getTop() - current.layoutTop);
    WeakHashMap views = ViewCompatState.views;
    target.offsetTopAndBottom(dy);
    target.offsetLeftAndRight(0 - (target.getLeft() - current.layoutLeft));
    return true;
  }

  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // Let the parent lay it out by default
    parent.onLayoutChild(child, layoutDirection);
  }
}
