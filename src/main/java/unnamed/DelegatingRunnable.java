/*
 * Runs a task and reports its outcome to the CompletableTask held in taskSource.delegate, in one
 * of three ways chosen by mode. Mode 0 reports a failure and rethrows it. Mode 1 reports a failure
 * and swallows it. Any other value also completes the task with null on success. Only Exception is
 * caught, so an Error escapes without completing the task.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final ContentBuilderHolder taskSource;

    @Override
    public final void run() {
        int i = this.mode;
        ContentBuilderHolder contentBuilderHolder = this.taskSource;
        Runnable runnable = this.task;
        switch (i) {
            // In modes 0 and 1 a successful run leaves the task uncompleted; it is completed only
            // on failure.
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((CompletableTask) contentBuilderHolder.delegate).completeExceptionally(e);
                    // Also passes the exception to the caller of run. Since run declares no
                    // checked exceptions, only unchecked ones can arrive here.
                    throw e;
                }
            case 1:
                try {
                    runnable.run();
                    return;
                } catch (Exception e2) {
                    ((CompletableTask) contentBuilderHolder.delegate).completeExceptionally(e2);
                    return;
                }
            default:
                // The cast runs before the task starts, so a delegate of the wrong type fails
                // before any work is done.
                CompletableTask completableTask = (CompletableTask) contentBuilderHolder.delegate;
                try {
                    runnable.run();
                    completableTask.complete(null);
                    return;
                } catch (Exception e3) {
                    completableTask.completeExceptionally(e3);
                    return;
                }
        }
    }

    public DelegatingRunnable(Runnable runnable, ContentBuilderHolder contentBuilderHolder, int i) {
        this.mode = i;
        this.task = runnable;
        this.taskSource = contentBuilderHolder;
    }
}
