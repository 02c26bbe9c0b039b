/*
 * Handles clicks on the share-and-earn screen, with the action code chosen at construction. Code 0
 * closes the activity, 1 copies the referral code to the clipboard, 2 opens a share chooser with
 * an invite message, and any other value records a successful referral worth 50 points. The
 * activity's referralCode, inviteLink and prefs must be set before the matching click; otherwise
 * an uninitialized-property exception is thrown. Toast texts go through WalletHubClient's
 * translate when its app context is set, and fall back to the English text.
 */
package unnamed;

import talrotor.recharge.ShareEarnActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class ShareEarnClickListener implements View.OnClickListener {

    public final ShareEarnActivity activity;

    public final int action;

    @Override
    public final void onClick(View view) {
        ShareEarnActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The "clipboard" service is the ClipboardManager. The clip is labelled "Referral
                // Code" and holds the code as plain text.
                Object systemService = activity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                String copiedCode = activity.referralCode;
                if (copiedCode != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Referral Code", copiedCode));
                    Context context = WalletHubClient.appContext;
                    String message = "Referral code copied";
                    // The toast text is translated only when WalletHubClient has an app context
                    // and translate returns non-null; otherwise the English text is shown.
                    if (context != null) {
                        String translated = WalletHubClient.instance.translate(context, "Referral code copied");
                        if (translated != null) {
                            message = translated;
                        }
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, message, 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("referralCode");
                throw null;
            case 2:
                // The share text is the intro line, the code line and the reward line, followed by
                // the invite link with no trailing newline.
                StringBuilder intro = new StringBuilder("Nova Wallet install karo aur account banao.\n").append("Referral Code: ");
                String sharedCode = activity.referralCode;
                if (sharedCode != null) {
                    StringBuilder text = new StringBuilder(intro.append(sharedCode).append('\n').toString()).append("Signup ke baad dono ko reward points milenge.\n");
                    String link = activity.inviteLink;
                    if (link != null) {
                        String shareText = text.append(link).toString();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.putExtra("android.intent.extra.SUBJECT", "Join Nova Wallet");
                        // Wrapping the SEND intent in a chooser asks the user to pick the target
                        // app each time.
                        activity.startActivity(Intent.createChooser(intent, "Share using"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("inviteLink");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("referralCode");
                throw null;
            default:
                SharedPreferences referralPrefs = activity.prefs;
                if (referralPrefs != null) {
                    // Both counters are read, incremented and written together. For example, with
                    // 2 referrals and 100 points stored, this writes 3 and 150.
                    int successful = referralPrefs.getInt("successful_referrals", 0) + 1;
                    SharedPreferences pointsPrefs = activity.prefs;
                    if (pointsPrefs != null) {
                        int points = pointsPrefs.getInt("total_points", 0) + 50;
                        SharedPreferences editPrefs = activity.prefs;
                        if (editPrefs != null) {
                            editPrefs.edit().putInt("successful_referrals", successful).putInt("total_points", points).apply();
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. So updateTotals, called right after, sees the new
                            // values if it reads prefs.
                            activity.updateTotals();
                            Context appContext = WalletHubClient.appContext;
                            String rewardMessage = "50 reward points added";
                            if (appContext != null) {
                                String translated = WalletHubClient.instance.translate(appContext, "50 reward points added");
                                if (translated != null) {
                                    rewardMessage = translated;
                                }
                            }
                            Toast.makeText(activity, rewardMessage, 0).show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
        }
    }

    public ShareEarnClickListener(ShareEarnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
