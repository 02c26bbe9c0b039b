/*
 * Calls pause and then resume, in that order; reversed, the preview would be left paused.
 */
package unnamed;

import com.journeyapps.barcodescanner.BarcodeView;

/** Restarts a barcode view's camera preview (after the display rotated). */
public final class BarcodeViewSupport {
    private BarcodeViewSupport() {
    }

    public static void refresh(BarcodeView view) {
        view.pause();
        view.resume();
    }
}
