/*
 * Abstract helper that measures and offsets a layout's child views along one axis. The factory
 * returns an axis helper for orientation 0 or 1; for any other value it warns and returns null, so
 * callers must expect null. The host constructor starts the scroll offset at 0 with a layout
 * measurement as scratch. The layout manager constructor starts it at Integer.MIN_VALUE with a
 * Rect instead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper
{
    public final Object layoutManager;
    public int scrollOffset;

    public final Object tempRect;

    public static OrientationHelper createHelper(LayoutManager layoutManager, int n)
    {
        switch (n)
        {
            case 0:
                return new AxisOrientationHelper(layoutManager, 0);
            case 1:
                return new AxisOrientationHelper(layoutManager, 1);
        }
        // Only 0 and 1 are valid; any other orientation reaches this warning and yields null.
        Requirements.warn("invalid orientation");
        return null;
    }

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getEnd();

    public abstract int getMode();

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract void offsetChildren(int n);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public OrientationHelper(ChildLayoutHost host)
    {
        this.scrollOffset = 0;
        this.tempRect = new LayoutMeasurement();
        this.layoutManager = host;
    }

    public OrientationHelper(LayoutManager layoutManager)
    {
        this.scrollOffset = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

}
