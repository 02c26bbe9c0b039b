package unnamed;

/**
 * Holds one Action, fixed at construction.
 */
public final class SourceHolder {
    public final Action source;

    public SourceHolder(Action source) {
        this.source = source;
    }
}
