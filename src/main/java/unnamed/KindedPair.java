package unnamed;

/**
 * Two values tagged with the kind number of the place that made them.
 */
public final class KindedPair {
    public final int kind;
    public final Object first;
    public final Object second;

    public KindedPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
