/*
 * compare casts both arguments to LayoutItem and copies each item's bounds into one of two Rect
 * fields that are reused across calls. It then compares the edges in a fixed order, returning at
 * the first one that differs. Each call overwrites both rects, so their contents only hold meaning
 * within a single compare.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

/**
 * Orders items by their bounds: top first, then left (mirrored for RTL), then bottom,
 * then right (mirrored for RTL).
 */
public final class RectPositionComparator implements Comparator {

    public final boolean isRtl;
    /**
     * Scratch rects filled by readBounds on each comparison, so sorting allocates no Rect per
     * call.
     */
    public final Rect firstBounds = new Rect(), secondBounds = new Rect();

    // Owner of the RectPositionComparator
    public final RechargeApi owner;

    public RectPositionComparator(RechargeApi owner, boolean isRtl) {
        this.isRtl = isRtl;
        this.owner = owner;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {

        // Dereferences owner, so a null owner fails here with NullPointerException before any
        // bounds are read.
        owner.getClass();

        LayoutItem leftItem = (LayoutItem) lhs;
        Rect left = firstBounds;
        leftItem.readBounds(left);
        LayoutItem rightItem = (LayoutItem) rhs;
        Rect right = secondBounds;
        rightItem.readBounds(right);

        int topDiff = Integer.compare(left.top, right.top);
        if (topDiff < 0) {
            return -1;
        }
        if (topDiff > 0) {
            return 1;
        }
        int leftDiff = Integer.compare(left.left, right.left);
        if (leftDiff != 0) {
            if (isRtl) {
                // With RTL set, the larger left edge sorts first: lefts 10 and 50 return 1, which
                // puts the item at 50 ahead.
                return leftDiff < 0 ? 1 : -1;
            } else {
                return leftDiff < 0 ? -1 : 1;
            }
        }

        int bottomDiff = Integer.compare(left.bottom, right.bottom);
        if (bottomDiff != 0) {
            return bottomDiff < 0 ? -1 : 1;
        }

        int rightDiff = Integer.compare(left.right, right.right);
        if (rightDiff != 0) {
            if (isRtl) {
                // Same mirroring for the right edge: with RTL set, the larger right edge comes
                // first.
                return rightDiff > 0 ? -1 : 1;
            }
            return rightDiff < 0 ? -1 : 1;
        }
        return 0;
    }
}
