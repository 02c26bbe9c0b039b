/*
 * Resumes a suspended coroutine at most once, guarded by an atomic decision flag. From state 0 the
 * flag moves to 2 without resuming, state 1 dispatches the result through the intercepted
 * continuation, and any other state fails with "Already resumed".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationDecisionImpl extends ScopedCoroutine {
   /**
    * The name string must match the volatile int field below; newUpdater throws during class
    * initialisation if it does not.
    */
   public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ContinuationDecisionImpl.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void resumeWith(Object result) {
        this.tryResume(result);
    }

    @Override
    public final void tryResume(Object result) {
        AtomicIntegerFieldUpdater updater;
        int decision;
        // Retries when another thread changes the flag between the read and compareAndSet.
        do {
            updater = DECISION_UPDATER;
            decision = updater.get(this);
            if (decision == 0) {
                decision = 2;
            } else {
                if (decision != 1) {
                    Intrinsics.throwIllegalState("Already resumed");
                    return;
                }

                ActivityUtils.resumeCancellable(AnimationUtil.intercepted(this.continuation), ByteUtil.recoverResult(result));
                return;
            }
        } while(!updater.compareAndSet(this, 0, decision));

    }

    public ContinuationDecisionImpl(StateHolder2 stateHolder, CoroutineContext context) {
        super(stateHolder, context);
    }
}
