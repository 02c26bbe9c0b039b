/*
 * Forwards a completion to a delegate callback and then shuts the executor down. The pool
 * therefore stops after the first outcome, whether it is a success or a failure.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends ActivityUtils {
    public final ActivityUtils delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(ActivityUtils classInfo, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = classInfo;
        this.executor = threadPoolExecutor;
    }

    @Override // unnamed.ActivityUtils
    public final void onFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override // unnamed.ActivityUtils
    public final void onSuccess(FragmentStore fragmentStore) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onSuccess(fragmentStore);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
