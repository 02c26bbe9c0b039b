/*
 * Wraps a Runnable and runs it in one of three modes chosen by kind. Kind 0 runs it and logs any
 * Exception instead of letting it escape, though Errors still propagate. Kind 1 runs it plainly.
 * Any other kind first sets the thread priority to 0.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Runnable task;

    public ExecutorTask(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Runnable runnable = this.task;
        switch (i) {
            case 0:
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    CloseUtils.logFailure("Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                runnable.run();
                return;
            default:
                android.os.Process.setThreadPriority(0);
                runnable.run();
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 1 reports the wrapped task's own string. Other kinds fall back to Object's
        // form.
        switch (this.kind) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
