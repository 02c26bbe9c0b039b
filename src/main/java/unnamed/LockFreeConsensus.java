/*
 * Decides a value once among racing callers. The field starts at NO_DECISION, and decide installs
 * the first proposal by compare-and-swap. Every later caller gets that same winner. getOrDecide
 * reads the field, asks the subclass's propose for a candidate only while undecided, then reports
 * the outcome through notifyDecided.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;
import kotlin.jvm.internal.Intrinsics;

public abstract class LockFreeConsensus {
    /**
     * The only write is a CAS from NO_DECISION, so once a value is stored it never changes.
     */
    private volatile Object _consensus$volatile = Intrinsics.NO_DECISION;
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeConsensus.class, Object.class, "_consensus$volatile");
    public static final long consensusOffset;

    static {
        try {
            // Offset used by the Unsafe volatile reads and CAS below; a failure is rethrown
            // unchecked and aborts class initialization.
            consensusOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeConsensus.class.getDeclaredField("_consensus$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns an existing decision if present, else tries to store obj. A lost CAS means a rival
     * won, and the re-read returns that rival's value; the loop repeats only if the field still
     * reads NO_DECISION.
     */
    public final Object decide(Object obj) {
        consensusUpdater.getClass();
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        while (true) {
            long j = consensusOffset;
            Object objectVolatile = unsafe.getObjectVolatile(this, j);
            Symbol symbol = Intrinsics.NO_DECISION;
            if (objectVolatile != symbol) {
                return objectVolatile;
            }
            if (unsafe.compareAndSwapObject(this, j, symbol, obj)) {
                return obj;
            }
            Object objectVolatile2 = unsafe.getObjectVolatile(this, consensusOffset);
            if (objectVolatile2 != Intrinsics.NO_DECISION) {
                return objectVolatile2;
            }
        }
    }

    /**
     * The fast path skips propose when already decided; notifyDecided runs on every call, winner
     * or not, with the caller's argument and the final decision.
     */
    public final Object getOrDecide(Object obj) {
        Object proposeDecide;
        consensusUpdater.getClass();
        Object objectVolatile = UnsafeHolder.UNSAFE.getObjectVolatile(this, consensusOffset);
        if (objectVolatile == Intrinsics.NO_DECISION) {
            // propose builds this caller's candidate; only the first candidate to reach decide is
            // kept.
            proposeDecide = decide(propose(obj));
        } else {
            proposeDecide = objectVolatile;
        }
        notifyDecided(obj, proposeDecide);
        return proposeDecide;
    }

    public abstract void notifyDecided(Object obj, Object obj2);

    public abstract Symbol propose(Object obj);

    public final String toString() {
        return getClass().getSimpleName() + '@' + ActivityUtils.hexAddress((Object) this);
    }
}
