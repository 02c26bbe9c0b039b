/*
 * Cancellation thrown to stop a flow once no more elements are needed, carrying the collector that
 * requested the stop.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException
{
    public final transient SuspendFunction collector;

    public FlowAbortException(SuspendFunction collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Skips stack capture and leaves an empty trace, so creating and throwing this exception stays
     * cheap.
     */
    @Override
    public final Throwable fillInStackTrace()
    {
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }
}
