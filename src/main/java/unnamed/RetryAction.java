/*
 * Stateless result that marks a retry: any two instances are equal by exact class, hash to the
 * class name's hash, and print as Retry.
 */
package unnamed;

public final class RetryAction extends AbstractResult {
    @Override
    public final boolean equals(Object other) {
        if (this == other || (other != null && RetryAction.class == other.getClass())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return RetryAction.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
