/*
 * Abstract task that resumes a continuation with state supplied by a subclass. run takes the
 * delegate's continuation, switches to its thread context, takes the state, and resumes with a
 * cancellation failure, the state's own failure, or the successful result, then restores the
 * context. Subclasses provide the delegate, the state and the cancellation hook. Any throwable
 * escaping this machinery is reported through handleFatalException instead of propagating.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public abstract class DispatchedTask<T> extends ScheduledTask {
    /**
     * Only modes 1 and 2 make run look up the context's job and check that it is still active.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        super(0L, TaskContexts.DEFAULT);
        this.resumeMode = i;
    }

    public abstract StateHolder2 getDelegate();

    public abstract Object takeState();

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /**
     * Only failed states carry a cause; every other state counts as a success and gives null.
     */
    public Throwable exceptionOf(Object state) {
        final Throwable throwable;
        if (state instanceof FailedState) {
            throwable = ((FailedState)state).cause;
        }
        else
            throwable = null;
        return throwable;
    }

    public abstract void onCancellation(Object state, CancellationException cause);

    /**
     * Both arguments null means nothing to report. When both exist, the finally exception is
     * attached as suppressed to the main one. The chosen cause is wrapped in a processing error
     * and passed to the handler with the delegate's source.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }

        if (exception != null && finallyException != null) {
            BarcodeFormats.addSuppressed(exception, finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;

        ProcessingError error = new ProcessingError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", Objects.requireNonNull(cause));

        ByteUtil.handleException(this.getDelegate().source(), error);
    }

    @Override
    public final void run() {
        Object result = Unit.INSTANCE;

        WorkLogger task = this.logger;
        ContinuationWrapper wrapper;
        ResumeTarget continuation;
        Object countOrElement;

        try {
            StateHolder2 delegate = this.getDelegate();
            wrapper = (ContinuationWrapper) delegate;
            continuation = wrapper.continuation;
            countOrElement = wrapper.countOrElement;
            ExecutionContext ctx = continuation.getContext();

            // The continuation's thread context is installed before resuming and restored in the
            // finally block, unless an undispatched marker exists and declines to clear.
            Object oldValue = Intrinsics.updateThreadContext(ctx, countOrElement);
            UndispatchedMarker updated;
            if (oldValue != Intrinsics.NO_THREAD_ELEMENTS) {
                updated = AnimationUtil.trackUndispatched(continuation, ctx, oldValue);
            }
            else {
                updated = null;
            }

            try {
                ExecutionContext context = continuation.getContext();
                Object state = this.takeState();

                Throwable exception = exceptionOf(state);
                RechargeApi job;
                if (exception == null) {
                    // Cancellation is checked only for a successful state in mode 1 or 2; a failed
                    // state resumes with its own exception instead.
                    boolean isCompatibleReuse = resumeMode == 1 || resumeMode == 2;
                    if (isCompatibleReuse) {
                        job = (RechargeApi) context.get(ContextKeys.JOB);
                    } else {
                        job = null;
                    }
                } else {
                    job = null;
                }
                // An inactive job wins: onCancellation runs first, then the continuation resumes
                // with the job's cancellation exception as a failure.
                if (job != null && !job.isActive()) {
                    CancellationException cause = ((CancellableJob) job).getCancellationException();

                    onCancellation(state, cause);

                    continuation.resumeWith(new Failure(cause));
                }
                else if (exception != null) {
                    continuation.resumeWith(new Failure(exception));
                }
                else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            }
            finally {
                if (updated == null || updated.clearThreadContext()) {
                    Intrinsics.restoreThreadContext(ctx, oldValue);
                }
            }
        }
        catch (Throwable fatal) {
            // getClass on the logger throws when it is null; that throwable becomes the secondary
            // exception passed with the fatal one.
            try {
                task.getClass();
            }
            catch (Throwable failure) {
                result = new Failure(failure);
            }

            handleFatalException(fatal, Result.exceptionOrNull(result));
            return;
        }

        try {
            task.getClass();
        }
        catch (Throwable failure) {
            result = new Failure(failure);
        }
        // On the normal path the primary exception is null, so something is reported only when the
        // logger check failed.
        handleFatalException((Throwable)null, Result.exceptionOrNull(result));
    }
}
