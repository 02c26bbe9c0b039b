package unnamed;

import talrotor.recharge.CreditCardHomeActivity;

import android.widget.ImageView;
import kotlin.Unit;

/**
 * Runs when a saved card's bank logo could not be downloaded: the view then shows the card icon
 * drawn from the bank code and name, size dp square.
 */
public final class LogoLoadCallback implements Action {
    public final ImageView view;
    public final CreditCardHomeActivity activity;
    public final String bankCode;
    public final String bankName;
    public final int size;

    public LogoLoadCallback(ImageView view, CreditCardHomeActivity activity, String bankCode, String bankName, int size) {
        this.view = view;
        this.activity = activity;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        this.view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.view.setImageDrawable(CardStyles.createCardIcon(this.activity, this.bankCode, this.bankName, this.activity.dpToPx(this.size)));
        return Unit.INSTANCE;
    }
}
