/*
 * Handles clicks for several About-screen controls, with each listener's action code choosing the
 * behaviour. Code 0 starts a verified update download, codes 1 to 3 open the policy screen, 4
 * opens support chat and 5 closes the screen. Any other code marks the screen as checking and
 * starts a background task. Every UI step first re-reads the activity's binding and throws if it
 * is still unset.
 */
package unnamed;

import talrotor.recharge.AboutActivity;
import talrotor.recharge.PolicyDetailActivity;
import talrotor.recharge.SupportChatActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have fixed branches in onClick; any other value runs the default branch, which
     * starts a check.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int i) {
        this.action = i;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AboutActivity aboutActivity = this.activity;
        switch (i) {
            case 0:
                // With no update info loaded, a click does nothing.
                UpdateInfo updateInfo = aboutActivity.updateInfo;
                if (updateInfo != null) {
                    WalletHubClient walletHubClient = WalletHubClient.instance;
                    if (!aboutActivity.busy) {
                        // Both checks must pass. The URL must satisfy isTrustedUrl, and sha256
                        // must be exactly 64 lowercase hex characters, the hex form of a 32-byte
                        // SHA-256 digest. An uppercase or shorter digest fails the regex and leads
                        // to the toast instead.
                        if (AboutActivity.isTrustedUrl(updateInfo.apkUrl) && CodeHelpers.regexMatches("^[a-f0-9]{64}$", updateInfo.sha256)) {
                            aboutActivity.busy = true;
                            RechargeLayoutBinding buttonBinding = aboutActivity.binding;
                            if (buttonBinding != null) {
                                ((MaterialButton) buttonBinding.footerLayout).setEnabled(false);
                                RechargeLayoutBinding labelBinding = aboutActivity.binding;
                                if (labelBinding != null) {
                                    // Each label follows the same pattern: it is translated
                                    // through appContext when that exists, and the English literal
                                    // stays when the context is null or translate returns null.
                                    Context buttonContext = WalletHubClient.appContext;
                                    String buttonText = "Downloading update...";
                                    if (buttonContext != null) {
                                        String buttonTranslated = walletHubClient.translate(buttonContext, "Downloading update...");
                                        if (buttonTranslated != null) {
                                            buttonText = buttonTranslated;
                                        }
                                    }
                                    ((MaterialButton) labelBinding.footerLayout).setText(buttonText);
                                    RechargeLayoutBinding progressBinding = aboutActivity.binding;
                                    if (progressBinding != null) {
                                        ((ProgressBar) progressBinding.inputLayout).setVisibility(0);
                                        RechargeLayoutBinding titleBinding = aboutActivity.binding;
                                        if (titleBinding != null) {
                                            Context titleContext = WalletHubClient.appContext;
                                            String titleText = "Downloading secure update";
                                            if (titleContext != null) {
                                                String titleTranslated = walletHubClient.translate(titleContext, "Downloading secure update");
                                                if (titleTranslated != null) {
                                                    titleText = titleTranslated;
                                                }
                                            }
                                            ((TextView) titleBinding.rootView).setText(titleText);
                                            RechargeLayoutBinding messageBinding = aboutActivity.binding;
                                            if (messageBinding != null) {
                                                Context messageContext = WalletHubClient.appContext;
                                                String messageText = "Please keep the app open. The installer will appear after verification.";
                                                if (messageContext != null) {
                                                    String messageTranslated = walletHubClient.translate(messageContext, "Please keep the app open. The installer will appear after verification.");
                                                    if (messageTranslated != null) {
                                                        messageText = messageTranslated;
                                                    }
                                                }
                                                messageBinding.errorText.setText(messageText);
                                                // All labels and the progress bar are updated before
                                                // the worker thread starts, so the screen already
                                                // shows the downloading state when UpdateCheckTask
                                                // (code 0) runs off the main thread.
                                                new Thread(new UpdateCheckTask(aboutActivity, updateInfo, 0)).start();
                                            } else {
                                                // An unset binding raises Kotlin's
                                                // UninitializedPropertyAccessException naming
                                                // "binding". The throw null after it is never
                                                // reached; it only ends the branch for the compiler.
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Context toastContext = WalletHubClient.appContext;
                            String toastText = "Official update link is not available.";
                            if (toastContext != null) {
                                String toastTranslated = walletHubClient.translate(toastContext, "Official update link is not available.");
                                if (toastTranslated != null) {
                                    toastText = toastTranslated;
                                }
                            }
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(aboutActivity, toastText, 0).show();
                        }
                    }
                    return;
                }
                return;
            case 1:
                int privacyFlag = AboutActivity.ZERO_VALUE;
                // Cases 1 to 3 open the same activity and differ only in the extra_policy_type
                // value: privacy, terms or refund.
                aboutActivity.startActivity(new Intent(aboutActivity, PolicyDetailActivity.class).putExtra("extra_policy_type", "privacy"));
                return;
            case 2:
                int termsFlag = AboutActivity.ZERO_VALUE;
                aboutActivity.startActivity(new Intent(aboutActivity, PolicyDetailActivity.class).putExtra("extra_policy_type", "terms"));
                return;
            case 3:
                int refundFlag = AboutActivity.ZERO_VALUE;
                aboutActivity.startActivity(new Intent(aboutActivity, PolicyDetailActivity.class).putExtra("extra_policy_type", "refund"));
                return;
            case 4:
                int supportFlag = AboutActivity.ZERO_VALUE;
                aboutActivity.startActivity(new Intent(aboutActivity, SupportChatActivity.class));
                return;
            case 5:
                int finishFlag = AboutActivity.ZERO_VALUE;
                aboutActivity.finish();
                return;
            default:
                int checkFlag = AboutActivity.ZERO_VALUE;
                // The checking state is set on the main thread before the thread starts, so the UI
                // reflects it at once. TaskRunnable is created with code 1 and this activity.
                aboutActivity.setCheckingState(true);
                new Thread(new TaskRunnable(1, aboutActivity)).start();
                return;
        }
    }
}
