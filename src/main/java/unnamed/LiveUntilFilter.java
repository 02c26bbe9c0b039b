package unnamed;

/**
 * A listener on a constraint tracker: its matcher decides from the tracker's value whether the
 * constraint holds, and its callback gets the resulting ConstraintState.
 */
public final class LiveUntilFilter {
    public final Matcher matcher;
    public final ResultCallback callback;

    public LiveUntilFilter(Matcher matcher, ResultCallback callback) {
        this.matcher = matcher;
        this.callback = callback;
    }

    /** Tests a tracker value and gives the value to report when it matches. */
    public interface Matcher {
        boolean matches(Object value);

        Object value();
    }
}
