/*
 * Immutable pair of a ComponentName and an IBinder, both fixed at construction, with no behaviour
 * of its own.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionPair {
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectionPair(ComponentName componentName, IBinder iBinder) {
        this.componentName = componentName;
        this.binder = iBinder;
    }
}
