/*
 * Runnable for the About screen whose mode selects one of two jobs. Mode 0 downloads the update
 * described by updateInfo, catching any Throwable, and posts either the file or the error back to
 * the UI thread as a new runnable. Any other mode shows the result of a version check. A
 * versionCode of 130 or less counts as up to date: it clears the stored info, hides the update
 * button and shows fixed messages. A higher code stores the info on the activity, shows a title
 * naming the new version with its release notes, and reveals the button. Fixed texts go through
 * WalletHubClient.translate when an app context is set.
 */
package unnamed;

import talrotor.recharge.AboutActivity;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public final class UpdateCheckTask implements Runnable {
    public final int mode;
    public final AboutActivity activity;
    public final UpdateInfo updateInfo;

    @Override
    public final void run() {
        int i = this.mode;
        AboutActivity aboutActivity = this.activity;
        UpdateInfo updateInfo = this.updateInfo;
        switch (i) {
            case 0:
                int i2 = AboutActivity.ZERO_VALUE;
                Object result;
                try {
                    // Catches any Throwable, not just Exception, and wraps it as a Failure so it
                    // is reported instead of being thrown out of run.
                    result = aboutActivity.downloadUpdate(updateInfo);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // Any result other than a Failure is the downloaded File, which is handed to the
                // UI thread in a TaskRunnable3 built with mode 0.
                if (!(result instanceof Failure)) {
                    File file = (File) result;
                    aboutActivity.runOnUiThread(new TaskRunnable3(0, aboutActivity, file));
                }
                Throwable error = Result.exceptionOrNull(result);
                // A non-null error is shown on the UI thread through an ErrorRunnable.
                if (error != null) {
                    aboutActivity.runOnUiThread(new ErrorRunnable(aboutActivity, error, 0));
                    return;
                }
                return;
            default:
                int i3 = AboutActivity.ZERO_VALUE;
                WalletHubClient walletHubClient = WalletHubClient.instance;
                // The checking state is cleared first in both outcomes, before any view is
                // touched.
                aboutActivity.setCheckingState(false);
                // For example, versionCode 130 takes this up-to-date branch, while 131 goes to the
                // update branch below.
                if (updateInfo.versionCode <= 130) {
                    // Clearing the stored info drops any update found by an earlier check.
                    aboutActivity.updateInfo = null;
                    RechargeLayoutBinding rechargeLayoutBinding = aboutActivity.binding;
                    if (rechargeLayoutBinding == null) {
                        // Throws when the view binding is unset. The throw null after it is never
                        // reached, because that call always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) rechargeLayoutBinding.footerLayout).setVisibility(8);
                    RechargeLayoutBinding rechargeLayoutBinding2 = aboutActivity.binding;
                    if (rechargeLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String upToDateTitle = "You are up to date";
                    Context titleContext = WalletHubClient.appContext;
                    // Without an app context, or when translate returns null, the untranslated
                    // text is shown.
                    if (titleContext != null) {
                        String translatedTitle = walletHubClient.translate(titleContext, "You are up to date");
                        if (translatedTitle != null) {
                            upToDateTitle = translatedTitle;
                        }
                    }
                    ((TextView) rechargeLayoutBinding2.rootView).setText(upToDateTitle);
                    RechargeLayoutBinding rechargeLayoutBinding3 = aboutActivity.binding;
                    if (rechargeLayoutBinding3 != null) {
                        String upToDateMessage = "AK Smart Pay 1.3.27 is the latest installed version.";
                        Context messageContext = WalletHubClient.appContext;
                        if (messageContext != null) {
                            String translatedMessage = walletHubClient.translate(messageContext, "AK Smart Pay 1.3.27 is the latest installed version.");
                            if (translatedMessage != null) {
                                upToDateMessage = translatedMessage;
                            }
                        }
                        rechargeLayoutBinding3.errorText.setText(upToDateMessage);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                aboutActivity.updateInfo = updateInfo;
                RechargeLayoutBinding rechargeLayoutBinding4 = aboutActivity.binding;
                if (rechargeLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For example, versionName "2.0" gives "Version 2.0 is available". The whole
                // sentence is passed to translate, not only its fixed parts.
                String availableTitle = CodeHelpers.concatThree("Version ", updateInfo.versionName, " is available");
                Context availableContext = WalletHubClient.appContext;
                if (availableContext != null) {
                    String translatedAvailable = walletHubClient.translate(availableContext, availableTitle);
                    if (translatedAvailable != null) {
                        availableTitle = translatedAvailable;
                    }
                }
                ((TextView) rechargeLayoutBinding4.rootView).setText(availableTitle);
                RechargeLayoutBinding rechargeLayoutBinding5 = aboutActivity.binding;
                if (rechargeLayoutBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Release notes are shown as received, without translation.
                rechargeLayoutBinding5.errorText.setText(updateInfo.releaseNotes);
                RechargeLayoutBinding rechargeLayoutBinding6 = aboutActivity.binding;
                if (rechargeLayoutBinding6 != null) {
                    ((MaterialButton) rechargeLayoutBinding6.footerLayout).setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public UpdateCheckTask(AboutActivity aboutActivity, UpdateInfo updateInfo, int i) {
        this.mode = i;
        this.activity = aboutActivity;
        this.updateInfo = updateInfo;
    }
}
