/*
 * Returns one permit per release call. Calling release twice returns two permits, because a
 * Semaphore does not track owners.
 */
package unnamed;

import java.util.concurrent.Semaphore;

/** A held permit that a finished task gives back (release()) so the next one may start. */
public final class ReleasableLock {
    public final Semaphore semaphore;

    public ReleasableLock(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    public final void release() {
        this.semaphore.release();
    }
}
