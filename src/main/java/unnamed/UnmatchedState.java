/*
 * The constructor is private, so INSTANCE is the only instance and can be compared by identity.
 */
package unnamed;

/** A constraint that does not hold (one shared instance). */
public final class UnmatchedState extends ConstraintState {
    public static final UnmatchedState INSTANCE = new UnmatchedState();

    private UnmatchedState() {
    }
}
