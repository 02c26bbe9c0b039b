/*
 * Performs atomic and ordered writes on FutureState and WaiterNode fields through five injected
 * field updaters, one for each field. The three compare-and-set methods act on a future's
 * snapshot, value and link fields and report whether the swap happened. The two setters write a
 * waiter's thread and next fields with lazySet. Each updater must target the field its name
 * implies, because every method picks its updater by role alone.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaters extends ActivityUtils {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater linkUpdater;
   public final AtomicReferenceFieldUpdater snapshotUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   public AtomicReferenceUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater linkUpdater, AtomicReferenceFieldUpdater snapshotUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.linkUpdater = linkUpdater;
      this.snapshotUpdater = snapshotUpdater;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public final boolean compareAndSetSnapshot(FutureState future, ListenerNode expect, ListenerNode update) {
      // The loop retries only while the field still holds expect, and it returns false as soon as
      // another value is seen, so a true result means this call stored update.
      while(!this.snapshotUpdater.compareAndSet(future, expect, update)) {
         if (this.snapshotUpdater.get(future) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean compareAndSetValue(FutureState future, Object expect, Object update) {
      while(!this.valueUpdater.compareAndSet(future, expect, update)) {
         if (this.valueUpdater.get(future) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean compareAndSetLink(FutureState future, WaiterNode expect, WaiterNode update) {
      while(!this.linkUpdater.compareAndSet(future, expect, update)) {
         if (this.linkUpdater.get(future) != expect) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode next) {
      // lazySet makes an ordered store that other threads may see later than they would see a
      // volatile write, and it performs no compare step.
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }
}
