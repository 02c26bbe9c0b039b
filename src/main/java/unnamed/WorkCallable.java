/*
 * A Callable whose kind picks one of two tasks over three untyped slots, each cast per kind. Kind
 * 0 submits a TaskRunnable3 built from the payload Callable and the extra holder to the owner's
 * executor and returns what submit returns.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkCallable implements Callable {
   public final int kind;
   public final Object owner;
   public final Object payload;
   public final Object extra;

   public WorkCallable(Object obj, Object obj1, Object obj2, int i) {
      this.kind = i;
      this.owner = obj;
      this.payload = obj1;
      this.extra = obj2;
   }

   @Override
   public final Object call() {
      int kindField = this.kind;
      Object extraField = this.extra;
      Object payloadField = this.payload;
      Object ownerField = this.owner;
      switch (kindField) {
         case 0:
            return ((SchedulerHost)ownerField)
               .executor
               .submit(new TaskRunnable3(16, (Callable)payloadField, (ContentBuilderHolder)extraField));
         default:
            // Any other kind reads the owner's work database for the spec id in extra: it appends
            // workDb.v().r results to the caller's list in payload, changing that list, and
            // returns workDb.u().h for the same id.
            WorkDatabaseOwner workInfoPojo = (WorkDatabaseOwner)ownerField;
            ArrayList result = (ArrayList)payloadField;
            String workSpecId = (String)extraField;
            WorkDatabase workDb = workInfoPojo.workDatabase;
            result.addAll(workDb.v().r(workSpecId));
            return workDb.u().h(workSpecId);
      }
   }
}
