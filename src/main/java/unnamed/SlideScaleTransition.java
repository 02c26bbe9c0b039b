/*
 * Scales a view from one side edge as a gesture progresses and adjusts the scale and pivots of
 * each direct child. Two margins and a vertical offset are dimension resources read once in the
 * constructor. applyProgress turns them into fractions of the view's current size on every call.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class SlideScaleTransition extends ViewAnimationHelper {
    public final float verticalOffset;
    public final float startMargin;
    public final float endMargin;

    public SlideScaleTransition(View view) {
        super(view);
        Resources resources = view.getResources();
        this.startMargin = resources.getDimension(2131165366);
        this.endMargin = resources.getDimension(2131165365);
        this.verticalOffset = resources.getDimension(2131165367);
    }

    public final void applyProgress(float progress, boolean isGrowing, int gravity) {
        float interpolated = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Start and end are resolved against the layout direction and then masked with 3; only an
        // absolute LEFT gravity gives 3, so right and centered gravity both count as the right
        // side.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3;
        boolean startFromLeft = absoluteGravity == 3;
        // useLeftEdge is true when growing from the left or shrinking from the right.
        boolean useLeftEdge = isGrowing == startFromLeft;

        int width = view.getWidth();
        int height = view.getHeight();
        // An unmeasured or empty view is skipped, which also keeps the divisions below from
        // dividing by zero.
        if (width <= 0 || height <= 0) {
            return;
        }

        float widthF = width;
        // Margins become fractions of the width, so a 40 px margin on a 400 px view gives 0.1.
        float leftOffset = this.startMargin / widthF;
        float rightOffset = this.endMargin / widthF;
        float verticalFactor = this.verticalOffset / height;

        // The pivot sits on the gravity side edge, so that edge stays fixed while the view scales.
        view.setPivotX(startFromLeft ? 0.0f : widthF);

        // A positive offset widens the view by endMargin's fraction, and a negative one narrows it
        // by startMargin's fraction.
        float offset = useLeftEdge ? rightOffset : -leftOffset;
        float deltaX = LerpUtils.lerp(0.0f, offset, interpolated);
        float scaleX = 1.0f + deltaX;
        float scaleY = 1.0f - LerpUtils.lerp(0.0f, verticalFactor, interpolated);

        // NaN scales are never applied, so the view keeps its previous scale.
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }

        view.setScaleX(scaleX);
        view.setScaleY(scaleY);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                float pivotX;
                if (startFromLeft) {
                    pivotX = (width - child.getRight()) + child.getWidth();
                } else {
                    pivotX = -child.getLeft();
                }
                child.setPivotX(pivotX);
                // The child's pivotY is the parent's top edge in the child's coordinates.
                child.setPivotY(-child.getTop());

                float childScaleX = useLeftEdge ? (1.0f - deltaX) : 1.0f;
                float childScaleY = 1.0f;
                // childScaleY is scaleX/scaleY times childScaleX and stays at 1 when scaleY is 0,
                // which avoids dividing by zero.
                if (scaleY != 0.0f) {
                    childScaleY = (scaleX / scaleY) * childScaleX;
                }

                if (Float.isNaN(childScaleX) || Float.isNaN(childScaleY)) {
                    continue;
                }
                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
