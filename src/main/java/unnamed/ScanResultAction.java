/*
 * Barcode view callback that reads the text of each decode and passes only non-blank text to the
 * scanner screen.
 */
package unnamed;

import talrotor.recharge.QrScannerActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import kotlin.text.StringsKt;

/**
 * Decode callback of the QR scanner (kind 18): the first non-blank decoded text is handed back to
 * the caller through QrScannerActivity.returnResult.
 */
public final class ScanResultAction implements BarcodeCallback {
    public final int kind;
    public final Object target;

    public ScanResultAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        // target is cast whatever kind is, so this callback must be constructed with a
        // QrScannerActivity.
        QrScannerActivity qrScannerActivity = (QrScannerActivity) this.target;
        // A null result is treated like a blank decode.
        String text = result != null ? result.getText() : null;
        // Blank decodes are ignored; continuous decoding reports again.
        if (text != null && !StringsKt.isBlank(text)) {
            qrScannerActivity.returnResult(text);
        }
    }
}
