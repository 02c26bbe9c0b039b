/*
 * Immutable value; the two factories build new instances and never change an existing one.
 */
package unnamed;

/** What a status snackbar shows: its title, its message and its kind. */
public final class ResultStatus {
    public final String title;
    public final String message;
    public final StatusType type;

    public ResultStatus(String title, String message, StatusType type) {
        this.title = title;
        this.message = message;
        this.type = type;
    }

    /** A status with the given message, title and kind. */
    public static ResultStatus create(String message, String title, StatusType type) {
        // The parameter order differs from the constructor: message comes first here, title first
        // there.
        return new ResultStatus(title, message, type);
    }

    /** The same message under another title and kind. */
    public static ResultStatus copy(ResultStatus status, String title, StatusType type) {
        // Only the message is taken from the given status.
        return new ResultStatus(title, status.message, type);
    }
}
