/*
 * Resolves a set of source suppliers once, on the first get, into a concurrent set, then drops the
 * sources. Double-checked locking on the volatile values field keeps resolution to a single run.
 * Sources must be set before the first get, and each call returns a new read-only view of values.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements Supplier {
     public volatile Set sources;
     public volatile Set values;

     // Resolves every source supplier into a concurrent set on first access.
     @Override
     public final Object get() {
         if (this.values == null) {
             synchronized (this) {
                 if (this.values == null) {
                     Set resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                     synchronized (this) {
                         for (Supplier source : (Set<Supplier>) this.sources) {
                             resolved.add(source.get());
                         }
                         this.values = resolved;
                         this.sources = null;
                     }
                 }
             }
         }
         return Collections.unmodifiableSet(this.values);
     }
}
