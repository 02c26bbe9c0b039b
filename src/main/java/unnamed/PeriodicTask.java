/*
 * Creates the repeating schedule for a command on the SchedulerHost's scheduled executor. schedule
 * wraps the command, the executor and the given owner in a ScheduledRunnable and returns the
 * resulting ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements ScheduledTaskFactory {
    // 0 schedules at a fixed rate, any other value with a fixed delay.
    public final int mode;
    public final long initialDelay;
    public final Runnable command;
    public final long period;
    public final TimeUnit timeUnit;
    public final SchedulerHost executor;

    public PeriodicTask(
            SchedulerHost executor,
            Runnable command,
            long initialDelay,
            long period,
            TimeUnit timeUnit,
            int mode) {
        this.mode = mode;
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override
    public ScheduledFuture schedule(ContentBuilderHolder owner) {
        // With initialDelay 1 and period 5 seconds, fixed rate starts runs at 1, 6, 11 seconds,
        // while fixed delay waits 5 seconds after each run finishes.
        switch (mode) {
            case 0:
                // The wrapper gets mode 0 here and mode 2 on the fixed-delay branch.
                return executor.scheduledExecutor.scheduleAtFixedRate(
                        new ScheduledRunnable(executor, command, owner, 0),
                        initialDelay,
                        period,
                        timeUnit);
            default:
                return executor.scheduledExecutor.scheduleWithFixedDelay(
                        new ScheduledRunnable(executor, command, owner, 2),
                        initialDelay,
                        period,
                        timeUnit);
        }
    }
}
