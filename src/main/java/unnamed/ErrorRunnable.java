/*
 * Runs after an update step fails. It resets the matching busy state, then puts a translated title
 * and message into the error area.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import talrotor.recharge.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a failed update step on the About screen: kind 1 the update check (the checking state
 * ends), kind 0 the download (the download state ends and the button offers the download again).
 * The error's message is shown, or a fallback when it has none.
 */
public final class ErrorRunnable implements Runnable {
    public final AboutActivity activity;
    public final Throwable error;
    public final int kind;

    public ErrorRunnable(AboutActivity activity, Throwable error, int kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AboutActivity activity = this.activity;
        // A finishing or destroyed screen is left alone, since its views may already be gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RechargeLayoutBinding binding = activity.binding;
        // An unset binding throws the Kotlin uninitialized-property exception naming "binding";
        // the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String message = this.error.getMessage();
        String title;
        // Kind 1 only ends the checking state; every other kind is treated as a download failure.
        if (this.kind == 1) {
            activity.setCheckingState(false);
            title = "Unable to check for updates";
            if (message == null) {
                message = "Please check your internet connection and try again.";
            }
        } else {
            // busy is cleared, the progress bar is hidden (8 is View.GONE) and the button is
            // enabled again with its download label.
            activity.busy = false;
            ((ProgressBar) binding.inputLayout).setVisibility(8);
            ((MaterialButton) binding.footerLayout).setEnabled(true);
            ((MaterialButton) binding.footerLayout).setText(WalletHubClient.translateText("Download update"));
            title = "Update failed";
            if (message == null) {
                message = "Update download failed. Please try again.";
            }
        }
        ((TextView) binding.rootView).setText(WalletHubClient.translateText(title));
        binding.errorText.setText(WalletHubClient.translateText(message));
    }
}
