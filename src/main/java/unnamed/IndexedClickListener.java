/*
 * Click handler for the bank picker screen whose index selects the action. Index 0 closes the
 * activity, and any other value reloads its provider list.
 */
package unnamed;

import talrotor.recharge.CreditCardBankPickerActivity;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final CreditCardBankPickerActivity activity;

    public IndexedClickListener(CreditCardBankPickerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = CreditCardBankPickerActivity.defaultValue;
                this.activity.finish();
                return;
            default:
                int i2 = CreditCardBankPickerActivity.defaultValue;
                // Every index except 0, including negative ones, reaches this branch.
                this.activity.loadProviders();
                return;
        }
    }
}
