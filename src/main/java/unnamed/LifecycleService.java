/*
 * Service base class that forwards its own callbacks as lifecycle events to the lifecycleRegistry
 * holder, so the service can act as a LifecycleOwner.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final HttpRequest lifecycleRegistry = new HttpRequest(this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) lifecycleRegistry.lifecycle;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding counts as a start event; null is returned, so clients get no binder.
        lifecycleRegistry.handleLifecycleEvent(Target.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before the superclass runs.
        lifecycleRegistry.handleLifecycleEvent(Target.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        HttpRequest httpRequest = lifecycleRegistry;
        // ON_STOP is sent before ON_DESTROY, so observers see the stop before teardown.
        httpRequest.handleLifecycleEvent(Target.ON_STOP);
        httpRequest.handleLifecycleEvent(Target.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        lifecycleRegistry.handleLifecycleEvent(Target.ON_START);
        super.onStart(intent, startId);
    }
}
