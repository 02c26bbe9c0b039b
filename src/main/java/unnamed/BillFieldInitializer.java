/*
 * One class serves as the supplier for every field of the bill screen, with each instance's kind
 * fixing which value it returns. Each call reads the screen's current intent rather than a stored
 * copy. Kind 1 alone works by side effect, replacing the logo, and returns Unit.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;

import android.widget.ImageView;
import kotlin.Unit;

/**
 * The values of the credit card bill screen, read once from the extras the card entry screen
 * passed (a missing text is "", a missing amount 0): 0 the fetch token, 2 the bank code, 3 the bank
 * name, 4 the bank logo URL, 5 the card's last 4 digits, 6 the cardholder, 7 the registered mobile,
 * 8 the minimum due and 9 the total outstanding (both in paise). Kind 1 runs when the bank logo
 * could not be downloaded: the card shows the icon drawn from the bank code and name instead.
 */
public final class BillFieldInitializer implements Action {
    public final CreditCardBillActivity activity;
    public final int kind;

    public BillFieldInitializer(CreditCardBillActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CreditCardBillActivity screen = this.activity;
        // The text kinds go through getIntentExtra, while the two amounts read long extras
        // directly with a default of 0.
        switch (this.kind) {
            case 0:
                return screen.getIntentExtra("cc_fetch_token");
            case 1: {
                // FIT_CENTER keeps the generated icon's proportions inside the logo slot. The icon
                // is 56 dp converted to pixels, for example 168 px at density 3.
                ImageView logo = screen.binding.cardLogo;
                logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                logo.setImageDrawable(CardStyles.createCardIcon(screen, screen.getCardBrand(), screen.getCardLabel(), screen.dpToPx(56)));
                // Action.invoke must return a value, so the side-effect kind returns Unit.
                return Unit.INSTANCE;
            }
            case 2:
                return screen.getIntentExtra("cc_bank_code");
            case 3:
                return screen.getIntentExtra("cc_bank_name");
            case 4:
                return screen.getIntentExtra("cc_logo_url");
            case 5:
                return screen.getIntentExtra("cc_last4");
            case 6:
                return screen.getIntentExtra("cc_cardholder");
            case 7:
                return screen.getIntentExtra("cc_registered_mobile");
            case 8:
                return Long.valueOf(screen.getIntent().getLongExtra("cc_minimum_paise", 0L));
            // Every unlisted kind, not only 9, returns the total outstanding.
            default:
                return Long.valueOf(screen.getIntent().getLongExtra("cc_total_paise", 0L));
        }
    }
}
