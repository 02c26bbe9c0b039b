/*
 * Holds shared default and IO dispatcher instances, set once when the class is initialized.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final Dispatcher DEFAULT = Dispatcher.DEFAULT;
    public static final IoDispatcher IO;

    static {
        int parallelism = SchedulerConfig.PARALLELISM;
        IO = IoDispatcher.DEFAULT;
    }
}
