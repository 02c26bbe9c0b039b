/*
 * Completes the QR export step on a WalletActivity. On success it records the saved file's path
 * and launches the image picker with a timestamped PNG name. Otherwise it clears refreshDone and
 * shows a short toast. It returns Kotlin's Unit.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import android.widget.Toast;

import java.io.File;
import kotlin.Unit;

public final class QrSaveAction implements Action {

    public final boolean success;
    public final WalletActivity activity;
    public final File file;

    public QrSaveAction(boolean success, WalletActivity activity, File file) {
        this.success = success;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        boolean success = this.success;
        WalletActivity activity = this.activity;
        if (success) {
            int mode = WalletActivity.BASE_MODE;
            activity.qrExport = file.getAbsolutePath();
            // The name uses the current time in milliseconds, so repeated exports suggest
            // different file names.
            activity.imagePicker.launch("Demo-Wallet-QR-" + System.currentTimeMillis() + ".png");
        } else {
            activity.refreshDone = false;
            Toast.makeText(activity, 2131887128, 0).show();
        }
        return Unit.INSTANCE;
    }
}
