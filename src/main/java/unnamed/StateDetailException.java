/*
 * Illegal-state exception that carries a detail string separate from its message.
 */
package unnamed;

public final class StateDetailException extends IllegalStateException {
    public final String detail;

    public StateDetailException(final String detail, final String message) {
        super(message);
        this.detail = detail;
    }
}
