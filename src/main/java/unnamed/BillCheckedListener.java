/*
 * Reacts to every change of the amount choice by showing or hiding the custom field and then
 * refreshing the Pay button.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;

import android.widget.RadioGroup;

/**
 * The amount choice of the credit card bill screen: the custom amount field is shown only while
 * "custom amount" is chosen, and the Pay label follows the chosen amount.
 */
public final class BillCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CreditCardBillActivity activity;

    public BillCheckedListener(CreditCardBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CreditCardBillBinding binding = this.activity.binding;
        boolean custom = checkedId == binding.customAmountRadio.getId();
        // 0 is View.VISIBLE and 8 is View.GONE, so the hidden field takes no space.
        binding.customAmountLayout.setVisibility(custom ? 0 : 8);
        if (!custom) {
            // Clearing the error when leaving custom amount stops a stale message from showing
            // again when the field reappears.
            binding.customAmountLayout.setError(null);
        }
        // Runs after the visibility change, so the button is updated from the new state.
        this.activity.updateProceedButton();
    }
}
