package unnamed;

/** Whether a tracked constraint currently holds: MatchedState (with its value) or UnmatchedState. */
public abstract class ConstraintState {
}
