package unnamed;

/** A constraint that holds, with the value it reported. */
public final class MatchedState extends ConstraintState {
    public final Object value;

    public MatchedState(Object value) {
        this.value = value;
    }
}
