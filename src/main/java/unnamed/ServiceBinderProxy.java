/*
 * Concrete binder proxy; it passes the binder, class name and revision unchanged to
 * ServiceProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends ServiceProxyBase {

    public ServiceBinderProxy(final IBinder binder, final String className, final int revision) {
        super(binder, className, revision);
    }
}
