/*
 * A no-argument action bound to one ImageView, where the kind picks the change: kinds 0 and 1 set
 * the scale type to FIT_CENTER, and kind 2 and every other kind set the same fixed drawable
 * resource. Each branch returns Unit, so callers get no result.
 */
package unnamed;

import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.CreditCardHomeActivity;
import talrotor.recharge.FastagHomeActivity;
import talrotor.recharge.FastagProviderActivity;

import android.widget.ImageView;
import kotlin.Unit;

public final class ImageViewConfigurer implements Action {
   public final int kind;
   public final ImageView view;

   public ImageViewConfigurer(ImageView imageView, int i) {
      this.kind = i;
      this.view = imageView;
   }

   @Override
   public final Object invoke() {
      int kindField = this.kind;
      Unit result = Unit.INSTANCE;
      ImageView imageView = this.view;
      switch (kindField) {
         case 0:
            int defaultValue = CreditCardBankPickerActivity.defaultValue;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return result;
         case 1:
            int noneValue = CreditCardHomeActivity.NONE;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return result;
         case 2:
            int defaultMode = FastagHomeActivity.initialMode;
            // Kind 2 and the default branch use the same resource id, so they have the same effect
            // on the view.
            imageView.setImageResource(2131231245);
            return result;
         default:
            int defaultIndex = FastagProviderActivity.DEFAULT_INDEX;
            imageView.setImageResource(2131231245);
            return result;
      }
   }
}
