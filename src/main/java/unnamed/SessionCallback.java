/*
 * Completion callback for a LoaderState load. A failure is passed straight to the dispatcher. A
 * success stores the result, builds the processor and releases every callback queued while
 * loading.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SessionCallback extends ActivityUtils {
    public final LoaderState owner;

    public SessionCallback(LoaderState owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.owner.dispatcher.onLoadFailed(throwable);
    }

    @Override
    public final void onSuccess(FragmentStore fragmentStore) {
        LoaderState owner = this.owner;
        owner.repository = fragmentStore;
        // The exclusions argument depends on the SDK level: API 34 and higher use Api34Support,
        // older levels use the legacy set.
        owner.processor = new HttpRequest(fragmentStore, owner.dispatcher.spanFactory, owner.dispatcher.glyphChecker, Build.VERSION.SDK_INT >= 34 ? Api34Support.exclusions() : ByteUtil.legacyExclusions());
        LoadDispatcher dispatcher = owner.dispatcher;
        ArrayList tasks = new ArrayList();
        ((ReadWriteLock) dispatcher.lock).writeLock().lock();
        try {
            dispatcher.loadState = 1;
            tasks.addAll(dispatcher.pendingCallbacks);
            dispatcher.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) dispatcher.lock).writeLock().unlock();
        }
        // The drained callbacks run later on the main handler, outside the lock, so they never run
        // while the lock is held.
        dispatcher.mainHandler.post(new DeferredTask(tasks, dispatcher.loadState, null));
    }
}
