/*
 * Unchecked, so encoding calls need no throws clause; it carries only a message.
 */
package unnamed;

/** An object could not be written as JSON. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
