/*
 * Bridges a callback-style completion to a ListenableFuture. The future is created with the task,
 * and complete or fail resolves it; ResolvableFuture ignores any resolution after the first.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/** A Completer over a ResolvableFuture, which the waiting side reads. */
public final class CompletableTask implements Completer {
    public final ResolvableFuture future = ResolvableFuture.create();

    @Override
    public final void complete(Object value) {
        this.future.set(value);
    }

    @Override
    public final void fail(Throwable error) {
        this.future.setException(error);
    }
}
