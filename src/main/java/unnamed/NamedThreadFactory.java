/*
 * Creates threads from the platform's default factory and gives every one the same fixed name,
 * wrapping each runnable in ExecutorTask with mode 2.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory(String str) {
        this.threadName = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new ExecutorTask(runnable, 2));
        thread.setName(this.threadName);
        return thread;
    }
}
