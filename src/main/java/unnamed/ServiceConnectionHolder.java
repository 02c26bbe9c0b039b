/*
 * Connection record for one service key. bindService starts a bind and arms a timeout message on
 * the supervisor's handler. The connect and disconnect callbacks cancel that message, store the
 * binder and component, and pass the event on to every registered listener. state moves from 2 to
 * 3 when binding starts, to 1 once connected, and back to 2 on a failed bind, a disconnect or a
 * dead binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionHolder implements ServiceConnection {
    public final HashMap listeners;
    public final ServiceKey clientKey;
    public int state;
    public boolean bound;
    public final ServiceSupervisor owner;
    public IBinder binder;
    public ComponentName componentName;

    public ServiceConnectionHolder(ServiceSupervisor owner, ServiceKey clientKey) {
        this.owner = owner;
        this.clientKey = clientKey;
        this.listeners = new HashMap<>();
        this.state = 2;
    }

    public final void bindService(String clientName, Executor executor) {
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it; on API 31 and above,
        // unsafe intent launches are permitted only while the bind runs.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ServiceSupervisor supervisor = this.owner;
            Context context = supervisor.context;
            this.bound = supervisor.connectionTracker.bind(context, clientName, this.clientKey.buildIntent(context), this, 4225, executor);
            // On a failed bind the tracker is still told to unbind, and an
            // IllegalArgumentException from that call is ignored.
            if (!this.bound) {
                this.state = 2;
                try {
                    ServiceSupervisor supervisor2 = this.owner;
                    supervisor2.connectionTracker.unbind(supervisor2.context, this);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                // Message 1, keyed by clientKey, is delayed by bindTimeoutMs; it stays queued
                // until a connect or disconnect callback removes it.
                Message obtainMessage = this.owner.handler.obtainMessage(1, this.clientKey);
                ServiceSupervisor supervisor3 = this.owner;
                supervisor3.handler.sendMessageDelayed(obtainMessage, supervisor3.bindTimeoutMs);
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.clientKey);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.listeners.values()) {
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // state becomes 1 only after every listener has been told, all under the owner's lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.clientKey);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.listeners.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
