/*
 * Runs tasks one at a time on top of any executor. Queued tasks run in order through a single
 * drain loop, which is started on the delegate only when no drain is active. The queue and the
 * running flag are both guarded by the queue's lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor helper: wrapExecutor gives a sequential view of an executor, which runs its tasks one
 * at a time in submission order on the given one (as the components' executors are handed out).
 */
public final class IoHelpers {
    private IoHelpers() {
    }

    public static Executor wrapExecutor(Executor executor) {
        return new SequentialExecutor(executor);
    }

    static final class SequentialExecutor implements Executor {
        final Executor delegate;
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        boolean running;

        SequentialExecutor(Executor delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable command) {
            synchronized (this.queue) {
                this.queue.add(command);
                // If a drain is already active it will pick up this command, so no second drain
                // starts and tasks never overlap.
                if (this.running) {
                    return;
                }
                this.running = true;
            }
            // The delegate is called outside the lock, so other threads can keep adding tasks
            // while the drain runs.
            this.delegate.execute(this::drain);
        }

        private void drain() {
            while (true) {
                Runnable next;
                synchronized (this.queue) {
                    next = this.queue.poll();
                    if (next == null) {
                        // Running is cleared in the same locked step that finds the queue empty,
                        // so a command added right after is sure to start a new drain.
                        this.running = false;
                        return;
                    }
                }
                try {
                    next.run();
                } catch (RuntimeException e) {
                    // A task that throws ends this drain. If tasks remain, a fresh drain is
                    // scheduled before rethrowing, so one failing task does not strand the tasks
                    // behind it.
                    boolean more;
                    synchronized (this.queue) {
                        more = !this.queue.isEmpty();
                        this.running = more;
                    }
                    if (more) {
                        this.delegate.execute(this::drain);
                    }
                    throw e;
                }
            }
        }
    }
}
