/*
 * Abstract base for a client connection that keeps its client, id and extras. Subclasses supply
 * deliver and isReady. unregister marks the connection as no longer connected and removes it from
 * clientRef.k.
 */
package unnamed;

import android.os.Bundle;

public abstract class ClientConnection {
    public final com.google.android.gms.common.internal.a client;
    public final com.google.android.gms.common.internal.a clientRef;
    /**
     * Starts as TRUE. unregister sets it to null rather than FALSE.
     */
    public Boolean connected;
    public final Bundle extras;
    public final int clientId;
    public boolean started;

    public ClientConnection(com.google.android.gms.common.internal.a client, int clientId, Bundle extras) {
        this.client = client;
        Boolean bool = Boolean.TRUE;
        this.clientRef = client;
        this.connected = bool;
        this.started = false;
        this.clientId = clientId;
        this.extras = extras;
    }

    public abstract void deliver(MultiplexerWorkerMessage multiplexerWorkerMessage);

    public abstract boolean isReady();

    public final void unregister() {
        synchronized (this) {
            // Cleared under this object's lock. Removal then takes the lock on clientRef.k, so the
            // two locks are never held together.
            this.connected = null;
        }
        synchronized (this.clientRef.k) {
            this.clientRef.k.remove(this);
        }
    }
}
