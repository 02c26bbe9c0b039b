/*
 * Holds a worker, a result slot and an int label. l stores its argument in result, sets the
 * label's top bit and calls ConstraintTrackingWorker.d with this object, returning d's value.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/** Re-enters ConstraintTrackingWorker.d with this as its continuation. */
public final class ConstraintTrackingContinuation extends bt {
    public final ConstraintTrackingWorker worker;
    public Object result;
    public int label;

    public ConstraintTrackingContinuation(ConstraintTrackingWorker constraintTrackingWorker, bt continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label
        // intact.
        label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
