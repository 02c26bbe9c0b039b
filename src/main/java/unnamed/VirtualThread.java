/*
 * Callback that writes a received balance into the sheet's balance TextView, passing the text
 * through WalletHubClient's translation first.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * The wallet PIN sheet's balance updater (kind 29, target the sheet's BalanceViews): shows the
 * balance it is given as "Balance: <amount>", localized like the sheet's other texts.
 */
public final class VirtualThread implements OtpListener {
    public final int kind;
    public final Object target;

    public VirtualThread(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onOtpComplete(Object value) {
        BalanceViews views = (BalanceViews) this.target;
        String text = "Balance: " + value;
        Context context = WalletHubClient.appContext;
        // Without an application context the English text is shown. translate matches only a
        // string resource whose whole default text equals "Balance: 250", so a text with an amount
        // in it normally comes back unchanged.
        String localized = context != null ? WalletHubClient.INSTANCE.translate(context, text) : null;
        ((TextView) views.balanceView).setText(localized != null ? localized : text);
    }
}
