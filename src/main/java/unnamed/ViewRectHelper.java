/*
 * Computes where a descendant view lies in a TextInputLayout's coordinates. getDescendantRect
 * starts from the view's own bounds and asks getDescendantMatrix for the combined transform up to
 * that ancestor. It then maps the rectangle and rounds it to whole pixels. Per-thread cached
 * Matrix and RectF objects avoid allocating on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewRectHelper {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal();

    public static void getDescendantRect(TextInputLayout textInputLayout, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        // A reused matrix must be reset, because getDescendantMatrix only pre-multiplies onto what
        // is already there.
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            matrix.reset();
        }
        getDescendantMatrix(textInputLayout, view, matrix);
        ThreadLocal threadLocal2 = rectFCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3.4 gives 3
        // and 3.6 gives 4.
        rect.set(
                (int)(rectF.left + 0.5f),
                (int)(rectF.top + 0.5f),
                (int)(rectF.right + 0.5f),
                (int)(rectF.bottom + 0.5f)
        );
    }

    public static void getDescendantMatrix(TextInputLayout textInputLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion climbs first, so ancestors' transforms are applied outermost. It stops at the
        // layout itself, or at the root when the parent is not a View.
        if (parent instanceof View && parent != textInputLayout) {
            View view2 = (View)parent;
            getDescendantMatrix(textInputLayout, view2, matrix);
            // The parent's scroll is subtracted because its children are drawn shifted by it.
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix m = view.getMatrix();
        // Identity matrices are skipped, since concatenating one changes nothing.
        if (!m.isIdentity()) {
            matrix.preConcat(m);
        }
    }
}
