/*
 * Serves two separate uses, chosen by constructor. The three-argument form carries a request
 * holder and sends it over a binder with transact. The no-argument form keeps a FIFO of callbacks
 * that enqueue adds to and drain runs. The two uses share fields, so pendingQueue and lock hold
 * different kinds of object depending on the constructor.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayDeque;

public final class BinderRequestQueue {
    public Object pendingQueue;
    public boolean draining;
    public final Object lock;

    public BinderRequestQueue(ContentBuilderHolder contentBuilderHolder, ApiFeature[] features, boolean z) {
        this.pendingQueue = contentBuilderHolder;
        this.lock = features;
        // Set only when the flag is given and features is non-null.
        this.draining = z && features != null;
    }

    public void transact(ApiClient client, TaskCompletion completion) {
        try {
            RequestHolder holder = (RequestHolder) ((ContentBuilderHolder) this.pendingQueue).content;
            BaseProxy proxy = (ServiceProxy) ((ServiceClient) client).getService();
            ParcelableRequest request = (ParcelableRequest) holder.request;
            Parcel parcel = Parcel.obtain();
            // The interface token goes first, then a 0 or 1 presence marker ahead of the optional
            // request body.
            parcel.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelHelper.value;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Uses transaction code 1, a null reply and flag 1, the one-way flag, so the call
                // does not wait for the remote side. The parcel is recycled even when transact
                // throws.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // Completion is reported only after the send returned without throwing.
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BinderRequestQueue() {
        this.lock = new Object();
    }

    public void enqueue(QueuedCallback callback) {
        synchronized (this.lock) {
            if ((ArrayDeque) this.pendingQueue == null) {
                // The deque is created lazily on the first enqueue, under the lock.
                this.pendingQueue = new ArrayDeque();
            }
            ((ArrayDeque) this.pendingQueue).add(callback);
        }
    }

    public void drain(CompletedTask completedTask) {
        synchronized (this.lock) {
            // Only one thread drains at a time, and a second caller returns at once. Anything it
            // enqueued is still run, because the active loop polls until the deque is empty.
            if ((ArrayDeque) this.pendingQueue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            QueuedCallback next;
            synchronized (this.lock) {
                next = (QueuedCallback) ((ArrayDeque) this.pendingQueue).poll();
                if (next == null) {
                    this.draining = false;
                    return;
                }
            }
            // Callbacks run outside the lock, so a callback can enqueue more work without blocking
            // on it.
            next.invoke(completedTask);
        }
    }

    // Rethrows a checked exception from the binder call without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
