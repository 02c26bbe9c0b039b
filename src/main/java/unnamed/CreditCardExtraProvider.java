/*
 * Serves one of five card-entry actions, chosen by the index fixed at construction, and is reached
 * through either resolve or invoke. Indexes 0 to 2 read the bank code, bank name and logo URL from
 * the intent that launched the activity. Each of these returns an empty string when its extra is
 * absent. Index 3 draws a generated card icon from the activity's bank code and name into the
 * bound image view. Any other index sets that view to fit-center scaling; both view branches
 * return Unit.
 */
package unnamed;

import talrotor.recharge.CreditCardEntryActivity;

import android.widget.ImageView;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardExtraProvider implements ValueProvider, Action {

    public final int index;

    public final CreditCardEntryActivity activity;


  public CreditCardExtraProvider(CreditCardEntryActivity activity, int index) {
      this.index = index;
      this.activity = activity;
 }

    /** The same value as resolve, for the lazy values and image loads that take an Action. */
    @Override
    public final Object invoke() {
        return resolve();
    }


    @Override
    public final Object resolve() {
        // Any index other than 0 to 3, negatives included, falls through to the default branch and
        // changes only the scale type.
        switch (index) {
            case 0: {
                int flag = CreditCardEntryActivity.NONE;

                String bankCode = activity.getIntent().getStringExtra("cc_bank_code");
                if (bankCode == null) {
                    // The empty string replaces null, so callers always get a non-null String
                    // back.
                    bankCode = "";
                }
                return bankCode;
            }
            case 1: {
                int flag = CreditCardEntryActivity.NONE;

                String bankName = activity.getIntent().getStringExtra("cc_bank_name");
                if (bankName == null) {
                    bankName = "";
                }
                return bankName;
            }
            case 2: {
                int flag = CreditCardEntryActivity.NONE;
                String logoUrl = activity.getIntent().getStringExtra("cc_logo_url");
                if (logoUrl == null) {
                    logoUrl = "";
                }
                return logoUrl;
            }
            case 3: {
                RechargeLayoutBinding binding = activity.binding;
                if (binding == null) {
                    // binding stays unset until the activity assigns it; reading it earlier throws
                    // instead of touching the view.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView logoView = (ImageView)binding.recyclerView;
                Map styles = CardStyles.styles;
                // The icon size is 48 dp, converted to pixels by the activity's dpToPx.
                logoView.setImageDrawable(CardStyles.createCardIcon(activity, activity.getBankCode(), activity.getBankName(), activity.dpToPx(48)));
                return Unit.INSTANCE;
            }
            default: {
                RechargeLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView)binding.recyclerView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return Unit.INSTANCE;
            }
        }
    }
}
