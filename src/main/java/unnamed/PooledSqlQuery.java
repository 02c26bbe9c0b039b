/*
 * Holds an SQL string with positional bind arguments, and reuses instances through a shared pool
 * keyed by capacity. obtain takes the smallest pooled instance whose capacity covers the requested
 * argument count, or builds a new one. The write methods record each argument's type and value by
 * 1-based index. addCallback replays them in index order into another writer, and release returns
 * the instance to the pool. The call order is obtain, bind, replay, release. An instance must not
 * be touched after release, because another thread may already have taken it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class PooledSqlQuery implements NamedCallbackRegistry, ProtoWriter {
    /**
     * Guarded by synchronizing on the map itself. Only one instance per capacity is kept, because
     * put replaces any entry with the same key.
     */
    public static final TreeMap<Integer, PooledSqlQuery> queryPool = new TreeMap<>();
    public volatile String sql;
    /**
     * Type tag per index: 1 null, 2 long, 3 double, 4 string, 5 blob. An index left at 0 is
     * skipped by addCallback. Slot 0 is never used, which is why every array has capacity + 1
     * entries.
     */
    public final int[] bindingTypes;
    public final int capacity;
    /**
     * Number of arguments for the current use. It can be smaller than capacity when a larger
     * pooled instance is reused.
     */
    public int argCount;
    public final byte[][] blobArgs;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public final String[] stringArgs;

    public PooledSqlQuery(int i) {
        this.capacity = i;
        int i2 = i + 1;
        this.bindingTypes = new int[i2];
        this.longArgs = new long[i2];
        this.doubleArgs = new double[i2];
        this.stringArgs = new String[i2];
        this.blobArgs = new byte[i2][];
    }

    /**
     * With pool keys {2, 5, 8}, asking for 3 removes and returns the capacity-5 instance, while
     * asking for 9 allocates a new one. Tags and values from a previous use stay in place, so the
     * caller must bind every index from 1 to argCount.
     */
    public static final PooledSqlQuery obtain(String sql, int i) {
        TreeMap<Integer, PooledSqlQuery> treeMap = queryPool;
        synchronized (treeMap) {
            Map.Entry<Integer, PooledSqlQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                PooledSqlQuery value = ceilingEntry.getValue();
                value.getClass();
                value.sql = sql;
                value.argCount = i;
                return value;
            }
        }
        PooledSqlQuery pooledSqlQuery = new PooledSqlQuery(i);
        pooledSqlQuery.sql = sql;
        pooledSqlQuery.argCount = i;
        return pooledSqlQuery;
    }

    @Override // unnamed.NamedCallbackRegistry
    public final String getName() {
        String str = this.sql;
        if (str != null) {
            return str;
        }
        Requirements.fail("Required value was null.");
        return null;
    }

    @Override // unnamed.NamedCallbackRegistry
    public final void addCallback(ProtoWriter writer) {
        // Replays indices 1 through argCount, and with argCount 0 nothing is written. A string or
        // blob tag whose value slot is null stops through Intrinsics.throwIllegalState.
        int i = this.argCount;
        if (1 <= i) {
            int i2 = 1;
            while (true) {
                int i3 = this.bindingTypes[i2];
                if (i3 == 1) {
                    writer.writeNullField(i2);
                } else if (i3 == 2) {
                    writer.writeLong(i2, this.longArgs[i2]);
                } else if (i3 == 3) {
                    writer.writeDouble(i2, this.doubleArgs[i2]);
                } else if (i3 == 4) {
                    String str = this.stringArgs[i2];
                    if (str == null) {
                        Intrinsics.throwIllegalState("Required value was null.");
                        return;
                    } else {
                        // Strings are passed as (value, index), the same argument order this
                        // class's own writeNamedInt takes.
                        writer.writeNamedInt(str, i2);
                    }
                } else if (i3 == 5) {
                    byte[] bArr = this.blobArgs[i2];
                    if (bArr == null) {
                        Intrinsics.throwIllegalState("Required value was null.");
                        return;
                    } else {
                        writer.writeBytes(i2, bArr);
                    }
                }
                if (i2 == i) {
                    break;
                } else {
                    i2++;
                }
            }
        }
    }

    /**
     * Nothing is freed here. Returning the instance to the pool is done by release, not by close.
     */
    @Override // unnamed.NamedCallbackRegistry
    public final void close() {
    }

    @Override // unnamed.ProtoWriter
    public final void writeNullField(int i) {
        this.bindingTypes[i] = 1;
    }

    @Override // unnamed.ProtoWriter
    public final void writeDouble(int i, double d) {
        this.bindingTypes[i] = 3;
        this.doubleArgs[i] = d;
    }

    @Override // unnamed.ProtoWriter
    public final void writeLong(int i, long j) {
        this.bindingTypes[i] = 2;
        this.longArgs[i] = j;
    }

    public final void release() {
        TreeMap<Integer, PooledSqlQuery> treeMap = queryPool;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Once the pool holds more than 15 entries, drop the largest ones down to 10.
            if (treeMap.size() > 15) {
                // With 16 entries after the put, 6 removals follow, taking the largest capacities
                // first and leaving 10.
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                it.getClass();
                while (true) {
                    int i = size - 1;
                    if (size > 0) {
                        it.next();
                        it.remove();
                        size = i;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override // unnamed.ProtoWriter
    public final void writeBytes(int i, byte[] bArr) {
        this.bindingTypes[i] = 5;
        this.blobArgs[i] = bArr;
    }

    @Override // unnamed.ProtoWriter
    public final void writeNamedInt(String str, int i) {
        str.getClass();
        this.bindingTypes[i] = 4;
        this.stringArgs[i] = str;
    }
}
