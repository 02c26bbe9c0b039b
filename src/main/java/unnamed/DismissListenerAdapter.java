/*
 * On dismissal, stops the recharge sheet's animation and then runs its payment-done callback, in
 * that order.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final RechargeSheet owner;

    public DismissListenerAdapter(RechargeSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.cancelAnimation();
        owner.onPaymentDone.invoke();
    }

}
