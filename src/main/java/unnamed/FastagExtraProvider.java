/*
 * Supplies one value on demand for a FastagVehicleActivity, with extraId choosing which. Id 0 sets
 * the logo image on the activity's binding and returns Unit. Every other id returns one string
 * extra from the activity's launching intent. The intent is read on each call, so the result
 * reflects the activity's current intent.
 */
package unnamed;

import talrotor.recharge.FastagVehicleActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FastagExtraProvider implements Action {
    public final FastagVehicleActivity activity;
    /**
     * 0 sets the logo; 1 reads the provider name; 2 the fetch code; 3 the payment code; any other
     * value reads the logo URL extra.
     */
    public final int extraId;

    public FastagExtraProvider(FastagVehicleActivity activity, int i) {
        this.extraId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String stringExtra;
        int i = this.extraId;
        String str = "";
        FastagVehicleActivity fastagActivity = this.activity;
        switch (i) {
            case 0:
                ActivityFastagVehicleBinding fastagVehicleBinding = fastagActivity.binding;
                // The binding must already be assigned; if it is null, a lateinit-style exception
                // is thrown, so this id must run only after the activity has set the binding.
                if (fastagVehicleBinding != null) {
                    fastagVehicleBinding.logoView.setImageResource(2131231245);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                int marker1 = FastagVehicleActivity.EMPTY_STRING;
                stringExtra = fastagActivity.getIntent().getStringExtra("fastag_provider_name");
                str = stringExtra;
                // A missing extra becomes "", so the string ids never return null.
                if (str != null) {
                    return str;
                }
                return "";
            case 2:
                int marker2 = FastagVehicleActivity.EMPTY_STRING;
                stringExtra = fastagActivity.getIntent().getStringExtra("fastag_fetch_code");
                str = stringExtra;
                if (str != null) {
                    return str;
                }
                return "";
            case 3:
                int marker3 = FastagVehicleActivity.EMPTY_STRING;
                stringExtra = fastagActivity.getIntent().getStringExtra("fastag_payment_code");
                str = stringExtra;
                if (str != null) {
                    return str;
                }
                return "";
            // Covers every id other than 0 to 3, negative values included.
            default:
                int marker4 = FastagVehicleActivity.EMPTY_STRING;
                stringExtra = fastagActivity.getIntent().getStringExtra("fastag_logo_url");
                str = stringExtra;
                if (str != null) {
                    return str;
                }
                return "";
        }
    }
}
