/*
 * Integer width and height pair that scales itself against another size, keeping its aspect ratio,
 * and orders sizes by area.
 */
package unnamed;

public final class Size implements Comparable {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Cross-multiplication compares aspect ratios without division; the result takes the target's
     * width or height and at least covers the target, barring overflow. Example: 4x3 against 16x9
     * gives 36 <= 48, so 16 x (3*16/4) = 16x12. Integer division truncates.
     */
    public final Size fitInside(Size target) {
        int w1 = target.height;
        int quotient = this.width;
        int w2 = target.width;
        int h1 = this.height;

        if (quotient * w1 <= w2 * h1) {
            return new Size(w2, h1 * w2 / quotient);
        } else {
            return new Size(quotient * w1 / h1, w1);
        }

    }

    /**
     * Same comparison with the branches swapped, so the result fits within the target. Example:
     * 4x3 against 16x9 fails 36 >= 48, giving (4*9/3) x 9 = 12x9.
     */
    public final Size fitOutside(Size target) {
        int w1 = target.height;
        int quotient = this.width;
        int w2 = target.width;
        int h1 = this.height;

        if (quotient * w1 >= w2 * h1) {
            return new Size(w2, h1 * w2 / quotient);
        } else {
            return new Size(quotient * w1 / h1, w1);
        }
    }

    /**
     * Orders by width times height only, so 2x8 and 4x4 compare as 0 while equals tells them
     * apart.
     */
    @Override
    public final int compareTo(Object other) {
        Size otherSize = (Size) other;
        int myArea = width * height;
        int areaOther = otherSize.height * otherSize.width;
        if (areaOther < myArea) {
            return 1;
        }
        if (areaOther > myArea) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        Size r = (Size) that;
        return width == r.width && height == r.height;
    }

    @Override
    public final int hashCode() {
        return width * 31 + height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
