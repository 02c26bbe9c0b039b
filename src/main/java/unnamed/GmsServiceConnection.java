/*
 * Bridges an Android service binding to a GMS client. On connect it stores a broker proxy for the
 * binder under the client's lock g, then posts a message carrying this connection's id to the
 * client's handler e. On disconnect it clears that proxy under the same lock and posts a different
 * message. A null binder on connect is reported instead, with a message code chosen from the
 * client's state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
        public final int connectionId;
           public final com.google.android.gms.common.internal.a client;

   public GmsServiceConnection(com.google.android.gms.common.internal.a client, int connectionId) {
      super();
      this.client = client;
      this.connectionId = connectionId;
   }

   @Override
   public final void onServiceConnected(ComponentName componentName, IBinder service) {
      com.google.android.gms.common.internal.a client = this.client;
      // A null binder leaves nothing to wrap. The state is read under lock f, and state 3 also
      // sets t before the message is posted.
      if (service == null) {
         int state;
         synchronized(client.f) {
            state = client.m;
         }

         int what;
         if (state == 3) {
            client.t = true;
            what = 5;
         } else {
            what = 4;
         }

         Handler handler = client.e;
         // This message carries the current value of client.v rather than this connection's id.
         handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
         return;
      }

      synchronized(client.g) {
         com.google.android.gms.common.internal.a target = this.client;
         // A binder from the same process that is already a proxy is reused; otherwise a new proxy
         // wraps the remote binder.
         IInterface iInterface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
         target.h = iInterface != null && iInterface instanceof GmsServiceBrokerProxy ? (GmsServiceBrokerProxy)iInterface : new GmsServiceBrokerProxy(service);
      }

      com.google.android.gms.common.internal.a connected = this.client;
      int id = this.connectionId;
      ConnectionTask task = new ConnectionTask(connected, 0);
      Handler handler = connected.e;
      handler.sendMessage(handler.obtainMessage(7, id, -1, task));
   }

   @Override
   public final void onServiceDisconnected(ComponentName componentName) {
      com.google.android.gms.common.internal.a client;
      synchronized(this.client.g) {
         client = this.client;
         client.h = null;
      }

      int id = this.connectionId;
      Handler handler = client.e;
      handler.sendMessage(handler.obtainMessage(6, id, 1));
   }
}
