/*
 * Click handler shared by two receipt screens; whichever constructor is used decides which
 * activity field is set. onClick sends service-receipt clicks to onServiceReceiptClick and
 * otherwise switches on action for the mobile-recharge receipt. There, actions 0 and 3 close the
 * screen, and 1 and 2 share the receipt. Action 4 forwards to the download button's click, and any
 * other action saves the receipt view as a picture and shows a toast with the saved path or a
 * failure message.
 */
package unnamed;

import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;
import talrotor.recharge.ServiceReceiptActivity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptClickListener implements View.OnClickListener {
    public final int action;
    public final MobileRechargeReceiptActivity activity;

    /**
     * Mobile-recharge receipt constructor; serviceReceipt stays null, and onClick relies on that
     * to choose this screen's actions.
     */
    public ReceiptClickListener(MobileRechargeReceiptActivity activity, int action) {
        this.action = action;
        this.activity = activity;
        this.serviceReceipt = null;
    }

    /**
     * The service receipt's controls: 0 back and 2 done close the screen, 1 the receipt's action
     * icon, 3 the share icon and 4 the share button share it, 5 saves the receipt card as a
     * picture, 6 raises a support ticket for the payment.
     */
    public final ServiceReceiptActivity serviceReceipt;

    /**
     * Service receipt constructor; the recharge activity field stays null.
     */
    public ReceiptClickListener(ServiceReceiptActivity activity, int action) {
        this.action = action;
        this.activity = null;
        this.serviceReceipt = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (serviceReceipt != null) {
            onServiceReceiptClick(serviceReceipt, action);
            return;
        }
        MobileRechargeReceiptActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.shareReceipt();
                    return;
                }
            case 2:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.shareReceipt();
                    return;
                }
            case 3:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 4:
                {
                    ReceiptBinding binding = activity.binding;
                    if (binding == null) {
                        // Throws the Kotlin uninitialized-property error if binding has not been
                        // set.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Runs whatever click listener the download button has, so this control
                    // behaves exactly like tapping that button.
                    binding.downloadButton.performClick();
                    return;
                }
            default:
                {
                    ReceiptBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String savedPath = ViewImageSaver.saveToPictures(activity, binding.receiptView, "NovaPay_Payment");
                    String message;
                    // A null path means saving failed; otherwise the path is appended to the
                    // success message.
                    if (savedPath == null) {
                        message = "Unable to download receipt";
                    } else {
                        message = "Receipt saved to ".concat(savedPath);
                    }
                    Context appContext = WalletHubClient.appContext;
                    // Without an app context, or when translation returns null, the untranslated
                    // message is shown.
                    if (appContext != null) {
                        String translated = WalletHubClient.translator.translate(appContext, message);
                        if (translated != null) {
                            message = translated;
                        }
                    }
                    Toast.makeText(activity, message, 1).show();
                    return;
                }
        }
    }

    /**
     * Any action outside 0 to 5 also falls to the support-ticket default, not only 6.
     */
    private static void onServiceReceiptClick(ServiceReceiptActivity activity, int action) {
        switch (action) {
            case 0:
            case 2:
                activity.finish();
                return;
            case 1:
            case 3:
            case 4:
                activity.shareReceipt();
                return;
            case 5: {
                ActivityServiceReceiptBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The saved file's name prefix ends with the profile's fileTag.
                String savedPath = ViewImageSaver.saveToPictures(activity, binding.receiptCard, "NovaPay_" + activity.profile.fileTag);
                String message = savedPath == null ? "Unable to download receipt" : "Receipt saved to ".concat(savedPath);
                Toast.makeText(activity, WalletHubClient.translateText(message), 1).show();
                return;
            }
            default:
                activity.createSupportTicket();
                return;
        }
    }
}
