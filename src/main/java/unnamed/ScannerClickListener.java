/*
 * One listener class serves three buttons, told apart by the action passed to the constructor.
 * Each click acts on the scanner activity's state at that moment.
 */
package unnamed;

import talrotor.recharge.QrScannerActivity;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Buttons of the QR scanner: 0 closes the screen, 1 switches the torch, any other value opens the
 * content picker for an image to scan (the result comes back through scanLauncher).
 */
public final class ScannerClickListener implements View.OnClickListener {
    public final QrScannerActivity activity;
    public final int action;

    public ScannerClickListener(QrScannerActivity qrScannerActivity, int i) {
        this.activity = qrScannerActivity;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        QrScannerActivity qrScannerActivity = this.activity;
        switch (this.action) {
            case 0:
                qrScannerActivity.finish();
                return;
            case 1: {
                // The label follows through the TorchListener callbacks of the scanner view.
                DecoratedBarcodeView scannerView = (DecoratedBarcodeView) qrScannerActivity.binding.scannerView;
                // The current torchOn flag decides the direction. The flag must follow the real
                // torch state for the toggle to alternate.
                if (qrScannerActivity.torchOn) {
                    scannerView.setTorchOff();
                } else {
                    scannerView.setTorchOn();
                }
                return;
            }
            default:
                // Any action other than 0 or 1 lands here. The MIME filter limits the picker to
                // images.
                qrScannerActivity.scanLauncher.launch("image/*");
                return;
        }
    }
}
