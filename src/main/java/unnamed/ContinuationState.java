/*
 * Holds the resume state of a suspended CollectorWrapper.collect call. When resumed, it stores the
 * result, sets the sign bit of label to mark re-entry, and calls collect again with itself.
 */
package unnamed;

public final class ContinuationState extends bt {
    public final CollectorWrapper owner;
    public int label;
    public Object result;

    public ContinuationState(CollectorWrapper collectorWrapper, bt continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
