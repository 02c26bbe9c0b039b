/*
 * Caches one transport backend per name. A backend is created on first request from the factory
 * looked up by that name and a creation context built from shared clocks. Lookup and creation both
 * happen under the registry's monitor, so concurrent callers for one name share a single backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportRegistry {
    public final HashMap backends;
    public final BackendConfigBuilder factoryProvider;
    public final BackendContext backendContext;

    public TransportRegistry(Context context, BackendContext backendContext) {
        BackendConfigBuilder backendConfigBuilder = new BackendConfigBuilder();
        backendConfigBuilder.factoryCache = null;
        backendConfigBuilder.context = context;
        this.backends = new HashMap();
        this.factoryProvider = backendConfigBuilder;
        this.backendContext = backendContext;
    }

    public final TransportBackend getBackend(String name) {
        synchronized (this) {
            if (!backends.containsKey(name)) {
                CctBackendFactory backendFactory = factoryProvider.getFactory(name);
                // With no factory for the name, null is returned and nothing is cached, so a later
                // call looks the factory up again.
                if (backendFactory == null)
                    return null;
                BackendContext backendContext = this.backendContext;
                // Each backend gets the shared context, wall clock and monotonic clock plus its
                // own name.
                CreationContext creationContext = new CreationContext((Context) backendContext.context, (TimeSource) backendContext.wallClock, (TimeSource) backendContext.monotonicClock, name);
                TransportBackend backend = backendFactory.create(creationContext);
                backends.put(name, backend);
                return backend;
            }
            return (TransportBackend) backends.get(name);
        }
    }
}
