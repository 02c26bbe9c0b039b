package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the task on the caller's thread for any mode but 0, so its exceptions reach the caller of
 * execute.
 */
public final class TaskExecutor implements Executor {

    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 hands the task to the shared executor; other modes run it on the calling thread.
    @Override
    public final void execute(Runnable task) {
        switch (this.mode) {
            case 0 -> {
                AppExecutors.getInstance().delegate.executor.execute(task);
            }
            default -> {
                task.run();
            }
        }
    }
}
