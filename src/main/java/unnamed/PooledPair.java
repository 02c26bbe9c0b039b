/*
 * Pair of pooled slots plus a pool index; obtain takes an instance from a shared ObjectPool
 * created with 20, or allocates a new one when acquire returns null.
 */
package unnamed;

public final class PooledPair {
    public PooledSlot primary;
    public PooledSlot secondary;
    public int poolIndex;

    public static final ObjectPool pool = new ObjectPool(20);

    public static PooledPair obtain() {
        PooledPair pooledPair = (PooledPair) PooledPair.pool.acquire();
        if (pooledPair == null) {
            pooledPair = new PooledPair();
        }
        return pooledPair;
    }
}
