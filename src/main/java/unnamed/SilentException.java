/*
 * Supplies a SilentException: a new one when SilentThrowable.writable is set, otherwise one shared
 * instance whose stack trace is emptied once.
 */
package unnamed;

public final class SilentException extends SilentThrowable {
    public static final SilentException instance;

    public static SilentException getInstance() {
        return SilentThrowable.writable ? new SilentException() : instance;
    }

    static {
        SilentException e = new SilentException();
        instance = e;
        instance.setStackTrace(SilentThrowable.emptyStackTrace);
    }
}
