/*
 * Unchecked error that keeps the server code beside the message; as an IllegalStateException it is
 * also caught by handlers for that type.
 */
package unnamed;

/**
 * A backend call the server refused: code is the server's machine-readable "code" (for example
 * FETCH_EXPIRED, "" when it sent none) and the message is the text to show.
 */
public final class ApiException extends IllegalStateException {
    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
