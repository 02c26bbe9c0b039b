/*
 * Supplies one string read from an ElectricityAccountActivity's Intent, with index choosing the
 * extra. Index 0 reads the biller service id. Indices 1 to 5 read the provider name, fetch code,
 * payment code, provider logo URL and state. Indices 6 and 7 read the first two optional biller
 * fields. Any other index reads the third optional field. Each invoke calls getIntent afresh
 * instead of caching, so the value reflects whatever Intent the activity holds at that moment.
 */
package unnamed;

import talrotor.recharge.ElectricityAccountActivity;

import android.app.Activity;
import java.util.Objects;

public final class IntentExtraSupplier implements Action {
    public final int index;
    public final ElectricityAccountActivity activity;

    public IntentExtraSupplier(ElectricityAccountActivity electricityAccountActivity, int i) {
        this.index = i;
        this.activity = electricityAccountActivity;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Activity activity = this.activity;
        // Each index reads one intent extra; a missing extra yields an empty string.
        switch (this.index) {
            case 0:
                int i = ElectricityAccountActivity.DEFAULT_VALUE;
                // Objects.toString with a default gives the same empty-string fallback that the
                // other branches spell out as explicit null checks.
                return Objects.toString(activity.getIntent().getStringExtra("biller_account_service_id"), "");
            case 1:
                int i2 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra = activity.getIntent().getStringExtra("electricity_provider_name");
                return stringExtra == null ? "" : stringExtra;
            case 2:
                int i3 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra2 = activity.getIntent().getStringExtra("electricity_fetch_code");
                return stringExtra2 == null ? "" : stringExtra2;
            case 3:
                int i4 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra3 = activity.getIntent().getStringExtra("electricity_payment_code");
                return stringExtra3 == null ? "" : stringExtra3;
            case 4:
                int i5 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra4 = activity.getIntent().getStringExtra("electricity_provider_logo_url");
                return stringExtra4 == null ? "" : stringExtra4;
            case 5:
                int i6 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra5 = activity.getIntent().getStringExtra("electricity_state");
                return stringExtra5 == null ? "" : stringExtra5;
            case 6:
                int i7 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra6 = activity.getIntent().getStringExtra("biller_optional_1");
                return stringExtra6 == null ? "" : stringExtra6;
            case 7:
                int i8 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra7 = activity.getIntent().getStringExtra("biller_optional_2");
                return stringExtra7 == null ? "" : stringExtra7;
            // Every index outside 0 to 7, including negative ones, lands here. An unexpected index
            // therefore reads the third optional field instead of failing.
            default:
                int i9 = ElectricityAccountActivity.DEFAULT_VALUE;
                String stringExtra8 = activity.getIntent().getStringExtra("biller_optional_3");
                return stringExtra8 == null ? "" : stringExtra8;
        }
    }
}
