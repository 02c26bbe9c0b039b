/*
 * Forwards each dispatch to the primary dispatcher taken from DispatcherPool. It answers true to
 * isDispatchNeeded for any context.
 */
package unnamed;

public final class DispatchWrapper extends TaskDispatcher {
   public static final DispatchWrapper INSTANCE = new DispatchWrapper();
   public static final Dispatcher dispatchers = DispatcherPool.primary;

   @Override
   public final void dispatch(TaskContext context, Runnable runnable) {
      dispatchers.dispatch(context, runnable);
   }

   @Override
   public final boolean isDispatchNeeded(TaskContext context) {
      return true;
   }
}
