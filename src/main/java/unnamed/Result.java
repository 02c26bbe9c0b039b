package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Result) && this.value.equals(((Result) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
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
