/*
 * Boxes a value that is either a success or a kotlin Result.Failure. Equality and hash follow the
 * boxed value, and toString prints the Failure's own text or "Success(value)".
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    /**
     * Returns the wrapped exception for a Failure and null for anything else, null input included.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        return "Success(" + obj + ")";
    }
}
