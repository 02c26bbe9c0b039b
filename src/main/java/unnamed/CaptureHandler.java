/*
 * Extends the library's CaptureManager, keeping a typed reference to the capture activity and one
 * flag read from the launch intent. initializeFromIntent must run before flashOn is read, because
 * the field stays false until then.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * zxing-android-embedded's CaptureManager with what returning a scan result (TaskRunnable3 kind 8)
 * reads: the capture activity, whether the preview frame is returned as an image (flashOn, set from
 * the intent's BARCODE_IMAGE_ENABLED as the manager does), and closing the scanner.
 */
public class CaptureHandler extends CaptureManager {
    public final CaptureActivity activity;
    public boolean flashOn;

    public CaptureHandler(CaptureActivity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.activity = activity;
    }

    @Override
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        // The library's own setup runs first; a null intent leaves flashOn at false.
        super.initializeFromIntent(intent, savedInstanceState);
        if (intent != null) {
            this.flashOn = intent.getBooleanExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false);
        }
    }

    /** Finishes the activity at once, or once the camera has closed. */
    public final void finishOrPause() {
        // Delegates to CaptureManager.closeAndFinish, which either finishes at once or waits for
        // the camera to close.
        closeAndFinish();
    }
}
