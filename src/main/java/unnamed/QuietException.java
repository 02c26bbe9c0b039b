package unnamed;

/**
 * Throwable that does not capture a stack trace.
 */
public final class QuietException extends Throwable {
    public final int code;

    public QuietException(String str, int i) {
        super(str);
        this.code = i;
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        switch (this.code) {
            case 0:
                return this;
            default:
                return this;
        }
    }
}
