/*
 * Plain holder of a Handler; posting to it runs the callback updates on that handler's thread.
 */
package unnamed;

import android.os.Handler;

/** Owner of the handler its callback updates are posted to. */
public final class DispatchTarget {
    public final Handler dispatcher;

    public DispatchTarget(Handler dispatcher) {
        this.dispatcher = dispatcher;
    }
}
