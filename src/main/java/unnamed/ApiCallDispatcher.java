/*
 * Hands a PendingRequest to the client's manager thread. enqueue wraps the request in a
 * CallbackWrapper and pairs it with the manager's current sequence value in a DispatchTask. It
 * posts that task as message code 4 on the manager's Handler and returns the same request at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ApiCallDispatcher {

    public static final Set weakSet = Collections.newSetFromMap(new WeakHashMap());
    public final rr1 client;

    public ApiCallDispatcher(rr1 client) {
        this.client = client;
    }

    public final PendingRequest enqueue(PendingRequest pendingRequest) {
        pendingRequest.forceMainThread = pendingRequest.forceMainThread
                || (Boolean) BasePendingResult.j.get();

        rr1 client = this.client;
        yb0 apiManager = client.apiManager;
        // Throws NullPointerException here, before anything is posted, if the client has no
        // apiManager.
        apiManager.getClass();

        CallbackWrapper callbackWrapper = new CallbackWrapper(pendingRequest);
        DispatchTask dispatchTask = new DispatchTask(callbackWrapper, apiManager.sequence.get(), client);

        Handler handler = apiManager.handler;
        Message message = handler.obtainMessage(4, dispatchTask);
        handler.sendMessage(message);

        return pendingRequest;
    }
}
