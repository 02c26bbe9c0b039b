/*
 * Returns one value taken from the extras of the intent held by the given
 * ServiceBillDetailActivity, chosen by kind when invoke runs. Each getter reads its extra from
 * activity.getIntent() at call time and turns a missing string extra into an empty string. Two
 * getters change that result further: the customer name falls back to a placeholder when blank,
 * and the amount is turned into a long by the activity's parseAmount. invoke maps kinds 0 through
 * 13 to those getters, and every other value returns the provider name.
 */
package unnamed;

import talrotor.recharge.ServiceBillDetailActivity;

import android.content.Intent;
import kotlin.text.StringsKt;

/**
 * Supplies one value of the Bill Details screen, read from the activity's intent extras
 * and picked by {@code kind}.
 */
public final class BillExtraProvider implements Action {
    /**
     * Which extra invoke returns; the switch handles 0 through 13 explicitly, so 14 and above, and
     * negative numbers, all yield the provider name.
     */
    public final int kind;
    public final ServiceBillDetailActivity activity;

    public BillExtraProvider(final ServiceBillDetailActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // --- Extras from intent ---
    private String getFetchCode() {
        // The intent is fetched again on every call rather than stored, so the value reflects
        // whatever intent the activity holds at the moment invoke runs.
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("fetch_code");
        return value != null ? value : "";
    }

    private String getAccount() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("account");
        return value != null ? value : "";
    }

    private long getBillAmount() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("amount");
        // A missing amount reaches parseAmount as an empty string, so the number returned for that
        // case is whatever parseAmount gives for "".
        return ServiceBillDetailActivity.parseAmount(value != null ? value : "");
    }

    private String getServiceId() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("service_id");
        return value != null ? value : "";
    }

    private String getProviderName() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("provider_name");
        return value != null ? value : "";
    }

    private String getCustomerName() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("customer");
        final String name = value != null ? value : "";
        // isBlank also catches whitespace: "  " and a missing extra (first turned into "") both
        // come out as "Verified Customer", while " Ann " is returned unchanged.
        return StringsKt.isBlank(name) ? "Verified Customer" : name;
    }

    private String getState() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("state");
        return value != null ? value : "";
    }

    private String getDueDate() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("due_date");
        return value != null ? value : "";
    }

    private String getBillNumber() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("bill_number");
        return value != null ? value : "";
    }

    private String getOptional1() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("biller_optional_1");
        return value != null ? value : "";
    }

    private String getOptional2() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("biller_optional_2");
        return value != null ? value : "";
    }

    private String getOptional3() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("biller_optional_3");
        return value != null ? value : "";
    }

    private String getPaymentCode() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("payment_code");
        return value != null ? value : "";
    }

    private String getProviderLogoUrl() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("provider_logo_url");
        return value != null ? value : "";
    }

    private String getServiceLabel() {
        final Intent intent = activity.getIntent();
        final String value = intent.getStringExtra("service_label");
        return value != null ? value : "";
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return getFetchCode();
            case 1:
                return getPaymentCode();
            case 2:
                return getProviderLogoUrl();
            case 3:
                return getAccount();
            case 4:
                return getState();
            case 5:
                return getCustomerName();
            case 6:
                return getBillNumber();
            case 7:
                return getServiceId();
            case 8:
                return getDueDate();
            case 9:
                return getOptional1();
            case 10:
                return getOptional2();
            case 11:
                return getOptional3();
            case 12:
                // The long is boxed here, so kind 12 hands the caller a Long, while every other
                // kind returns a String.
                return getBillAmount();
            case 13:
                return getServiceLabel();
            default:
                // Reached for any kind outside 0 to 13, for example 14 or -1.
                return getProviderName();
        }
    }
}
