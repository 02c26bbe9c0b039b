/*
 * A click handler bound to one bank at creation. The grid and list variants behave the same, since
 * kind is stored but never read in onClick.
 */
package unnamed;

import talrotor.recharge.CreditCardBankPickerActivity;

import android.view.View;

/**
 * A bank of the card bank picker, in the popular grid (1) or in the full list (0): picking it
 * goes on to the card entry screen for that bank.
 */
public final class BankClickListener implements View.OnClickListener {
    public final CreditCardBankPickerActivity activity;
    public final Bank bank;
    public final int kind;

    public BankClickListener(CreditCardBankPickerActivity activity, Bank bank, int kind) {
        this.activity = activity;
        this.bank = bank;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The Bank captured at construction is the one passed, so each row needs a listener built
        // with its own Bank.
        this.activity.selectBank(this.bank);
    }
}
