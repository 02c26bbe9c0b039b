/*
 * Base for CallbackListener subclasses that override only the callbacks they need and inherit
 * empty bodies.
 */
package unnamed;

// Implements every callback as a no-op.
public abstract class EmptyListener implements CallbackListener {
   @Override
   public void onAdded(AnimatorCallback callback) {
   }

   @Override
   public void onRemoved(AnimatorCallback callback) {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }
}
