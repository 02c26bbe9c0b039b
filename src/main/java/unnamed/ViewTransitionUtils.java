/*
 * Carries out the view-utility operations directly on View's public transition APIs. These cover
 * transition alpha and transition visibility, which leave the view's ordinary alpha and visibility
 * untouched. They also include a single call that sets all four layout bounds, and matrix mapping
 * between view-local and global coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionUtils extends ViewUtilsBase {
    @Override
    public float readAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void writeAlpha(View view, float value) {
        view.setTransitionAlpha(value);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void mapToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void mapToLocal(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }
}
