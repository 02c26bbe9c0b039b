/*
 * Lets a wrapped sequence be iterated only once. iterator atomically takes the reference and
 * clears it, so any later call finds null. That includes a call from another thread. Such a call
 * reports a message through Requirements and returns null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ValueSequence {
        public final AtomicReference<ValueSequence> sequence;

   public OnceSequence(ValueSequence sequence) {
           this.sequence = new AtomicReference<>(sequence);
   }

   @Override
   public final Iterator iterator() {
           ValueSequence sequence = (ValueSequence)this.sequence.getAndSet(null);
      if (sequence != null) {
         return sequence.iterator();
      }
      Requirements.showMessage("This sequence can be consumed only once.");
      return null;
   }
}
