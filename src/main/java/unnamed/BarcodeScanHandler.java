/*
 * Binds a CaptureActivity to its DecoratedBarcodeView for scanning. The constructor adds a
 * ScanStateListener to getBarcodeView().p and builds a Handler, a ScanReceiverController holding a
 * ScanTimeoutTask, and an ActivityObserver for the activity. finishOrPause ends or pauses the
 * screen and then unregisters the receiver controller. showResultDialog shows the given text in an
 * AlertDialog whose button and cancel listeners refer back to this handler. It shows nothing while
 * the activity is finishing or while the finished or closed flag is set.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScanHandler {
  public static final int NONE = 0;

  public final CaptureActivity activity;
  public final DecoratedBarcodeView barcodeView;
  public final Handler handler;

  public int cameraId = -1;
  public boolean flashOn = false;
  public boolean continuous = true;

  public String lastText = "";
  public boolean finished = false;
  public boolean closed = false;

  public final ActivityObserver inactivityTimer;
  public final ScanReceiverController receiverController;

  public final ContentInfoWrapper callback = new ContentInfoWrapper(8, this);

  public BarcodeScanHandler(CaptureActivity activity, DecoratedBarcodeView barcodeView) {
    ScanStateListener barcodeCallback = new ScanStateListener(1, this);
    this.decoded = false;
   this.activity = activity;
   this.barcodeView = barcodeView;
   barcodeView.getBarcodeView().p.add(barcodeCallback);
   handler = new Handler();


    receiverController =
        new ScanReceiverController(
            activity,
            new ScanTimeoutTask(this, NONE)); 

    inactivityTimer = new ActivityObserver(activity);
  }

  public boolean decoded;

  
  public final void finishOrPause() {
    DecoratedBarcodeView view = this.barcodeView;
    CameraSession camera = view.getBarcodeView().g;

        // With no camera session, or one whose closed flag is set, the activity finishes at once.
        // Otherwise only closed is set, which also stops later result dialogs.
        if (camera == null || camera.closed) {
          this.activity.finish();
       } else {
          this.closed = true;
       }

        view.g.i();
     this.receiverController.unregister();

  }

  public final void showResultDialog(String text) {
    CaptureActivity activity = this.activity;
      if (!activity.isFinishing() && !this.finished && !this.closed) {

      // Empty text is replaced by a string resource, so the dialog has a message to show.
      if (text.isEmpty()) text = activity.getString(2131887153);

          AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(activity.getString(2131887151));
          builder.setMessage(text);
       builder.setPositiveButton(2131887152, new DialogFinishListener(NONE, this));
         builder.setOnCancelListener(new DialogCancelListener(NONE, this));
      builder.show();
    }
  }
}
