/*
 * Value type for a closed state that carries an optional Throwable cause. Equality and hashCode
 * depend only on that cause, so two instances with null causes are equal and both hash to 0, and
 * toString prints Closed(cause).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Closed extends jm {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Closed) {
            Closed closed = (Closed) obj;
            if (Intrinsics.areEqual(this.cause, closed.cause)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
