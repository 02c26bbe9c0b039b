/*
 * A no-argument action that forwards to a BackPressedController chosen at construction: index 1
 * resets its pending callback, while 0 and any other index call onBackPressed. Every branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TargetNotifier extends BaseLambda implements Action {
   public final int index;
   public final BackPressedController target;

   public TargetNotifier(BackPressedController backPressedController, int i) {
      super(0);
      this.index = i;
      this.target = backPressedController;
   }

   @Override
   public final Object invoke() {
      int indexField = this.index;
      Unit result = Unit.INSTANCE;
      BackPressedController targetField = this.target;
      switch (indexField) {
         case 0:
            targetField.onBackPressed();
            return result;
         case 1:
            targetField.resetPendingCallback();
            return result;
         default:
            targetField.onBackPressed();
            return result;
      }
   }
}
