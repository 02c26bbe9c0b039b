/*
 * Handles a binder returned for a client connection. isReady checks the binder's descriptor
 * against the string client.r() returns and builds the service interface from it. deliver passes a
 * connection outcome on to a listener. Both methods read and change state held on the shared
 * client object.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConnectionHandler extends ClientConnection {
    public final IBinder binder;
    public final com.google.android.gms.common.internal.a client2;

    public ServiceConnectionHandler(com.google.android.gms.common.internal.a client, int i, IBinder iBinder, Bundle bundle) {
        super(client, i, bundle);
        this.client2 = client;
        this.binder = iBinder;
    }

    @Override
    public final void deliver(ConnectionOutcome outcome) {
        com.google.android.gms.common.internal.a client = this.client2;
        ActionDispatcher2 dispatcher = client.o;
        // The outcome is dropped without notice when the client's o field is null.
        if (dispatcher != null) {
            ((ResultCallback4) dispatcher.listener).onResult(outcome);
        }
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        IBinder iBinder = this.binder;
        try {
            // A null binder throws NullPointerException here, which the RemoteException handler
            // does not catch.
            Intrinsics.checkNotNull(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            com.google.android.gms.common.internal.a client = this.client2;
            // The descriptor must equal client.r() exactly. Otherwise the binder is rejected
            // before any interface is created.
            if (!client.r().equals(interfaceDescriptor)) {
                Log.w("GmsClient", "service descriptor mismatch: " + client.r() + "" + interfaceDescriptor);
                return false;
            }
            IInterface service = client.m(iBinder);
            // Accepts only when m returned a service and one of the two u calls, with 2 or 3 as
            // the first number, returns true. Otherwise it returns false without touching
            // client.n.
            if (service != null && (com.google.android.gms.common.internal.a.u(client, 2, 4, service) || com.google.android.gms.common.internal.a.u(client, 3, 4, service))) {
                // On acceptance s is cleared and, when n is set, its callbacks get onConnected.
                // True is returned either way.
                client.s = null;
                ContentInfoWrapper wrapper = client.n;
                if (wrapper != null) {
                    ((ConnectedListener) wrapper.callbacks).onConnected();
                    return true;
                }
                return true;
            }
            return false;
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }
}
