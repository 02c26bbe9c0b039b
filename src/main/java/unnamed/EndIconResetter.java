/*
 * An EndIconStrategy whose reset depends on the kind given at construction: kind 0 detaches the
 * end icon's delegate and long-click handling, and every other kind leaves everything as it is.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconResetter extends EndIconStrategy {
   public final int kind;

   public EndIconResetter(ResourceResolver resourceResolver, int i) {
      super(resourceResolver);
      this.kind = i;
   }

   @Override
   public void reset() {
      int kindField = this.kind;
      switch (kindField) {
         case 0:
            ResourceResolver resolverState = this.resolver;
            resolverState.endIconDelegate = null;
            CheckableImageButton endIconView = resolverState.endIconView;
            endIconView.setOnLongClickListener(null);
            // Both the plain listener and the CloseUtils hook are set to null, so neither keeps a
            // long-click action.
            CloseUtils.applyLongClickListener(endIconView, null);
            return;
         default:
      }
   }
}
