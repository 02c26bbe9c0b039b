/*
 * Ties a barcode capture activity to a change receiver and a handler. unregister drops every
 * pending handler callback and unregisters the receiver only while the flag marks it registered,
 * then clears the flag, so repeated calls do nothing more.
 */
package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;

public final class ScanReceiverController {
   public boolean receiverRegistered = false;
   public boolean paused;
   public final CaptureActivity activity;
   public final Handler handler;
   public final ResultHandler resultHandler;
   public final ChangeReceiver receiver;

   public ScanReceiverController(CaptureActivity activity, ResultHandler resultHandler) {
      this.activity = activity;
      this.resultHandler = resultHandler;
      this.receiver = new ChangeReceiver(2, this);
      this.handler = new Handler();
   }

   public final void unregister() {
      this.handler.removeCallbacksAndMessages(null);
      if (this.receiverRegistered) {
         this.activity.unregisterReceiver(this.receiver);
         this.receiverRegistered = false;
      }

   }
}
