/*
 * Wraps a failure's Throwable as a result state; toString prints it as "FAILURE (message)", where
 * a throwable with no message shows as "FAILURE (null)".
 */
package unnamed;

public final class FailureResult extends ResultState {
    public final Throwable throwable;

    public FailureResult(final Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        Throwable exception = this.throwable;
        String message = exception.getMessage();
        return "FAILURE (" + message + ")";
    }
}
