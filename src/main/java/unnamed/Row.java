/*
 * Immutable value of three floats with field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class Row {
    public final float side;
    public final float gap;
    public final float left;

    public Row(float side, float gap, float left) {
        this.side = side;
        this.gap = gap;
        this.left = left;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches Float.hashCode,
     * so equal rows hash alike.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Row)) return false;
        Row that = (Row) other;
        if (Float.compare(side, that.side) != 0) return false;
        if (Float.compare(gap, that.gap) != 0) return false;
        return Float.compare(left, that.left) == 0;
    }

    public final int hashCode() {
        return ((Float.hashCode(side) * 31 + Float.hashCode(gap)) * 31) + Float.hashCode(left);
    }

    public final String toString() {
        return "Row(side=" + side + ", gap=" + gap + ", left=" + left + ")";
    }
}
