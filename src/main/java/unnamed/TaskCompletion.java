/*
 * Wraps a one-shot CountDownLatch. The first markDone releases every current and future waiter,
 * and later calls have no effect.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Lets a waiting thread know that a submitted runnable has finished (await()). */
public final class TaskCompletion {
    public final CountDownLatch latch = new CountDownLatch(1);

    public final void markDone() {
        this.latch.countDown();
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }
}
