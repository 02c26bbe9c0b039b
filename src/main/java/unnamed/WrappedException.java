/*
 * RuntimeException carrying a nonzero integer code together with its cause.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public WrappedException(int code, Throwable cause) {
        super(cause);
        // A zero code is rejected: throw null raises a NullPointerException before any field is
        // set.
        if (code == 0) {
            throw null;
        }
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
