package unnamed;

/** Moves running work to the foreground: its processor (b) and the work spec store (c). */
public final class so1 {
    public final ForegroundProcessor b;
    public final Dao c;

    public so1(ForegroundProcessor b, Dao c) {
        this.b = b;
        this.c = c;
    }

    /** Looks up a stored work spec by id (h), null when there is none. */
    public interface Dao {
        ep1 h(String workSpecId);
    }
}
