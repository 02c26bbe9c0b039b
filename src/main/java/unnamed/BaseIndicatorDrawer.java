/*
 * Sets up a canvas and stroke parameters for drawing an arc indicator inside a rectangle from an
 * IndicatorSpec. draw validates the spec, maps the canvas so the indicator's centre becomes the
 * origin at drawable scale, then writes stroke width, corner radius, gap, offset and alpha into
 * the ArcIndicatorDrawer that this instance must be. prepareGeometry is left to subclasses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;

public abstract class BaseIndicatorDrawer {
    public final Path path = new Path();
    public final Path innerPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure(path, false);
    public final IndicatorSpec spec;
    public final Matrix matrix;

    public BaseIndicatorDrawer(IndicatorSpec indicatorSpec) {
        this.spec = indicatorSpec;
        this.matrix = new Matrix();
    }

    public final void draw(Canvas canvas, Rect rect, float f, boolean z, boolean z2) {
        this.spec.validate();
        // draw requires the instance to be an ArcIndicatorDrawer; any other subclass fails this
        // cast with ClassCastException.
        ArcIndicatorDrawer arcIndicatorDrawer = (ArcIndicatorDrawer) this;
        float drawableSize = (float) rect.width() / arcIndicatorDrawer.getDrawableSize();
        float drawableSize2 = (float) rect.height() / arcIndicatorDrawer.getDrawableSize();
        IndicatorSpec indicatorSpec = arcIndicatorDrawer.spec;
        // Half the size plus the padding is the distance from an edge to the centre, so the
        // translate puts the origin at the centre in pixels, and the clip below is the square of
        // that half-width around it.
        float padding = (indicatorSpec.size / 2.0f) + indicatorSpec.padding;
        canvas.translate((padding * drawableSize) + rect.left, (padding * drawableSize2) + rect.top);
        // Rotating by -90 degrees puts angle 0 at the top; a non-zero direction then mirrors the y
        // axis, reversing the sweep.
        canvas.rotate(-90.0f);
        canvas.scale(drawableSize, drawableSize2);
        if (indicatorSpec.direction != 0) {
            canvas.scale(1.0f, -1.0f);
            if (Build.VERSION.SDK_INT == 29) {
                canvas.rotate(0.1f);
            }
        }
        float f2 = -padding;
        canvas.clipRect(f2, f2, padding, padding);
        arcIndicatorDrawer.strokeWidth = f * indicatorSpec.trackWidth;
        // The corner radius is capped at half the track width; e.g. trackWidth 10, rounded,
        // fraction 0.3 gives (int) 3.0 = 3, min(5, 3) = 3, times f 0.5 = 1.5.
        arcIndicatorDrawer.radius = Math.min(indicatorSpec.trackWidth / 2, indicatorSpec.rounded ? (int) (indicatorSpec.trackWidth * indicatorSpec.fraction) : indicatorSpec.radiusPx) * f;
        arcIndicatorDrawer.gap = indicatorSpec.gapFactor * f;
        arcIndicatorDrawer.offset = (indicatorSpec.size - indicatorSpec.trackWidth) / 2.0f;
        if (z || z2) {
            // f3 is half of the width lost when the track is thinned to f; trackWidth 10 and f 0.6
            // give (0.4 * 10) / 2 = 2, which moves the offset out (+2) or in (-2) by the start or
            // end alignment.
            float f3 = ((1.0f - f) * indicatorSpec.trackWidth) / 2.0f;
            if ((z && indicatorSpec.startAlign == 2) || (z2 && indicatorSpec.endAlign == 1)) {
                arcIndicatorDrawer.offset += f3;
            } else if ((z && indicatorSpec.startAlign == 1) || (z2 && indicatorSpec.endAlign == 2)) {
                arcIndicatorDrawer.offset -= f3;
            }
        }
        // Only end alignment 3 fades the track, using f as alpha; every other case is fully
        // opaque.
        if (z2 && indicatorSpec.endAlign == 3) {
            arcIndicatorDrawer.alpha = f;
        } else {
            arcIndicatorDrawer.alpha = 1.0f;
        }
    }

    public abstract void prepareGeometry();
}
