/*
 * Maps a button on the recharge confirm screen to one of two activity calls, chosen by the kind
 * fixed when the listener is made.
 */
package unnamed;

import talrotor.recharge.MobileRechargeConfirmActivity;

import android.view.View;

/** The recharge confirm screen's buttons: 0 back closes it, 1 Pay opens the wallet PIN sheet. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final MobileRechargeConfirmActivity activity;
    public final int kind;

    public ConfirmClickListener(MobileRechargeConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 starts the payment, not only 1.
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            this.activity.startPayment();
        }
    }
}
