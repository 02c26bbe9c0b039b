/*
 * Static helper with no instances. It wraps the block in a Thread subclass and starts that thread
 * before returning it.
 */
package unnamed;

/**
 * Runs a block on a new thread, as Kotlin's thread { } does with its default arguments: the
 * thread starts at once, is not a daemon and keeps the default priority and class loader. flags
 * is the call's default-argument mask; bit 8 set means no name was given.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static Thread start(String name, final Action block, int flags) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        // A name is applied only when bit 8 is clear and the name is non-null; otherwise the
        // thread keeps the JVM's default name.
        if ((flags & 8) == 0 && name != null) {
            thread.setName(name);
        }
        thread.start();
        return thread;
    }
}
