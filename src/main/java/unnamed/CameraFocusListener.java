/*
 * Forwards every autofocus completion to the host's handler as a TaskRunnable built with 4 and
 * this listener, whatever the success flag.
 */
package unnamed;

import android.hardware.Camera;

public final class CameraFocusListener implements Camera.AutoFocusCallback {
   public final CameraHost host;

   public CameraFocusListener(final CameraHost host) {
      this.host = host;
   }

   @Override
   public final void onAutoFocus(final boolean success, final Camera camera) {
      this.host.handler.post(new TaskRunnable(4, this));
   }
}
