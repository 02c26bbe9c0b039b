/*
 * Mutable binding record for one componentName. It tracks whether the component is bound, a queue
 * that starts empty, the current connection and a retry counter.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
        public final ComponentName componentName;
   public boolean bound;
   public final ArrayDeque queue;
        public Connection connection;
   public int retryCount;

   public ServiceConnectionState(ComponentName componentName) {
      super();
      this.componentName = componentName;
      this.queue = new ArrayDeque<>();
   }
}
