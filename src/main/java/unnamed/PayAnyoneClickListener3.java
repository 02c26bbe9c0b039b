/*
 * Click handler for the pay-anyone chat screen, where action selects the outcome. Action 0 closes
 * the activity. Any other value launches the secure payment screen through the activity's
 * launcher, with the payment mode and the recipient's details as extras.
 */
package unnamed;

import talrotor.recharge.PayAnyoneChatActivity;
import talrotor.recharge.PaySecurelyActivity;

import android.content.Intent;
import android.view.View;

public final class PayAnyoneClickListener3 implements View.OnClickListener {
    public final int action;
    public final PayAnyoneChatActivity activity;

    public PayAnyoneClickListener3(PayAnyoneChatActivity payAnyoneChatActivity, int i) {
        this.action = i;
        this.activity = payAnyoneChatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PayAnyoneChatActivity payAnyoneChatActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PayAnyoneChatActivity.DEFAULT_MODE;
                payAnyoneChatActivity.finish();
                return;
            // Every nonzero action, negatives included, takes this branch. The activity's payMode
            // and recipient are read at click time, not when the listener was built.
            default:
                // extra_mode is "upi" only for PaymentMode.UPI and "wallet" otherwise. The recipient's
                // fields are copied into same-named extras.
                payAnyoneChatActivity.permissionLauncher.launch(new Intent(payAnyoneChatActivity, (Class<?>) PaySecurelyActivity.class).putExtra("extra_mode", payAnyoneChatActivity.payMode == PaymentMode.UPI ? "upi" : "wallet").putExtra("extra_name", payAnyoneChatActivity.recipient.name).putExtra("extra_wallet_id", payAnyoneChatActivity.recipient.walletId).putExtra("extra_mobile", payAnyoneChatActivity.recipient.mobile).putExtra("extra_upi_id", payAnyoneChatActivity.recipient.upiId).putExtra("extra_profile_image_url", payAnyoneChatActivity.recipient.profileImageUrl));
                return;
        }
    }
}
