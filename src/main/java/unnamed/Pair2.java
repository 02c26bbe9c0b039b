/*
 * Immutable holder of two values, either of which may be null. Equality and hashing both treat a
 * null part as equal only to null, so pairs work as set members and map keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * Two values kept together. Equal when both parts are equal; prints as "(first, second)".
 */
public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check has no type arguments, so pairs with different declared type
        // parameters are equal when their parts are.
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return java.util.Objects.equals(this.first, pair.first) && java.util.Objects.equals(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        // Part hashes 3 and 5 give 3 * 31 + 5 = 98; a null part counts as 0.
        return firstHash * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
