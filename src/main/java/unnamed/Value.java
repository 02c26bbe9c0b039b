/*
 * Wraps one arbitrary value, with equality and hashing based on that value and two null values
 * counted as equal. toString prints a Closed payload as itself and anything else as "Value(...)".
 * NULL is a shared NullSentinel instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Value {

    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Value) {
            Object otherValue = ((Value) other).value;
            if (Intrinsics.areEqual(this.value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // Null hashes to 0, which keeps hashCode consistent with equals treating two nulls as
        // equal.
        if (value == null)
            return 0;
        else
            return value.hashCode();
    }

    @Override
    public String toString() {
        Object value = this.value;
        if (value instanceof Closed) {
            Closed closed = (Closed) value;
            return closed.toString();
        }
        return "Value(" + value + ')';
    }

    public final static NullSentinel NULL = new NullSentinel();

}
