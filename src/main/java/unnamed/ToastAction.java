/*
 * Action that shows a toast from one of two string resources, chosen by the enabled flag, and
 * returns Unit.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import android.widget.Toast;
import kotlin.Unit;

public final class ToastAction implements Action {

    public final WalletActivity activity;

    public final boolean enabled;

    public ToastAction(WalletActivity walletActivity, boolean enabled) {
        this.activity = walletActivity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int mode = WalletActivity.BASE_MODE;
        int messageRes = this.enabled ? 2131887129 : 2131887128;
        Toast.makeText(this.activity, messageRes, 0).show();
        return Unit.INSTANCE;
    }
}
