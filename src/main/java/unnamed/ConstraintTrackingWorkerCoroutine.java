/*
 * Suspension frame for ConstraintTrackingWorker.e: resuming through l stores the result, flags the
 * label and calls e again with this same frame.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingWorkerCoroutine extends bt {
    /**
     * Slots that hold values across a suspension point.
     */
    public ConstraintTrackingWorker savedWorker;
    public wk0 savedState;
    public Object result;
    public int label;
    /**
     * The worker that e is re-entered for on each resume.
     */
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingWorkerCoroutine(ConstraintTrackingWorker constraintTrackingWorker, bt continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        // The high bit tells the suspended call that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(this.worker, this);
    }
}
