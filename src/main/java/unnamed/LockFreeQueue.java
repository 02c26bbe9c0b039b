/*
 * A lock-free task queue built from a chain of LockFreeQueueCore segments. A volatile field holds
 * the current segment, and it is read and swapped through Unsafe at a field offset found once at
 * class load. addTask, close and takeFirst each read the current segment and try the operation.
 * When the segment signals it must be left, they install cur.next() with compare-and-swap and
 * retry. The first segment has capacity 8.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue {
    /**
     * The updater names the same field, but the methods touch it only via getClass(); the real
     * reads and swaps go through Unsafe.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    public static final long curOffset;

    @SuppressWarnings("unused")
    private volatile Object _cur$volatile;

    static {
        try {
            // If the offset lookup fails, sneakyThrow rethrows the failure unchecked, so the class
            // fails to initialise.
            curOffset = UnsafeAccess.unsafe.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LockFreeQueue() {
        this._cur$volatile = new LockFreeQueueCore(8, false);
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            stateUpdater.getClass();
            Unsafe unsafe = UnsafeAccess.unsafe;
            long offset = curOffset;
            final LockFreeQueueCore cur = (LockFreeQueueCore) unsafe.getObjectVolatile(this, offset);
            // addLast reports 0 when the task was added, 1 when the segment must be replaced and
            // the add retried, and 2 when the task is refused.
            switch (cur.addLast(task)) {
                case 0: return true;
                case 1:
                    // current segment cannot take more: swap in the next one and retry
                    LockFreeQueueCore next = cur.next();
                    Unsafe casUnsafe;
                    // The CAS is retried only while the field still holds cur. Once another thread
                    // has swapped it, the loop ends and the outer loop rereads the field.
                    do {
                        casUnsafe = UnsafeAccess.unsafe;
                    } while (!casUnsafe.compareAndSwapObject(this, curOffset, cur, next)
                            && casUnsafe.getObjectVolatile(this, offset) == cur);
                    break;
                case 2: return false;
            }
        }
    }

    public final void close() {
        while (true) {
            stateUpdater.getClass();
            Unsafe unsafe = UnsafeAccess.unsafe;
            long offset = curOffset;
            LockFreeQueueCore cur = (LockFreeQueueCore) unsafe.getObjectVolatile(this, offset);
            // The method keeps moving to the next segment until one accepts close().
            if (cur.close()) return;
            LockFreeQueueCore next = cur.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.unsafe;
            } while (!casUnsafe.compareAndSwapObject(this, curOffset, cur, next)
                    && casUnsafe.getObjectVolatile(this, offset) == cur);
        }
    }

    public final int getSize() {
        stateUpdater.getClass();
        LockFreeQueueCore cur = (LockFreeQueueCore) UnsafeAccess.unsafe.getObjectVolatile(this, curOffset);
        cur.getClass();
        // For example, if bits 30-59 hold 10 and the low 30 bits hold 3, the size is 7.
        long state = LockFreeQueueCore.stateField.get(cur);
        // difference of the two 30-bit indices packed into the state word
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object takeFirst() {
        while (true) {
            stateUpdater.getClass();
            Unsafe unsafe = UnsafeAccess.unsafe;
            long offset = curOffset;
            final LockFreeQueueCore cur = (LockFreeQueueCore) unsafe.getObjectVolatile(this, offset);
            final Object first = cur.removeFirstOrNull();
            // Any result other than the frozen marker, null included, is returned to the caller.
            // The marker means this segment is finished, so the next one is installed and the take
            // retried.
            if (first != LockFreeQueueCore.FROZEN_MARKER) {
                return first;
            }
            LockFreeQueueCore next = cur.next();
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.unsafe;
            } while (!casUnsafe.compareAndSwapObject(this, curOffset, cur, next)
                    && casUnsafe.getObjectVolatile(this, offset) == cur);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
