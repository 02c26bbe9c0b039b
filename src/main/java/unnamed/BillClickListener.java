/*
 * Click handler for the card-bill screen, where mode selects the action. Mode 0 checks the payable
 * amount and opens a wallet payment dialog; any other mode closes the activity.
 */
package unnamed;

import talrotor.recharge.CreditCardBillActivity;

import android.view.View;
import android.widget.Toast;

public final class BillClickListener implements View.OnClickListener {
    public final int mode;
    public final CreditCardBillActivity activity;

    public BillClickListener(CreditCardBillActivity creditCardBillActivity, int i) {
        this.mode = i;
        this.activity = creditCardBillActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case  0:
                int i = CreditCardBillActivity.DEFAULT_MODE;
                CreditCardBillActivity creditCardBillActivity = this.activity;
                long payableAmount = creditCardBillActivity.getPayableAmount();
                // Accepts 100 through 100000000 inclusive, so the bound is written as < 100000001.
                // Going by the toast's ₹1 to ₹10,00,000, 100 corresponds to ₹1.
                if (100 <= payableAmount && payableAmount < 100000001) {
                    String walletId = creditCardBillActivity.pendingCallback.getOrCreateWalletId();
                    String currency = CreditCardBillActivity.formatCurrency(creditCardBillActivity.pendingCallback.getBalance());
                    String currency2 = CreditCardBillActivity.formatCurrency(payableAmount);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Pay card bill: ");
                    sb.append(currency2);
                    // The dialog receives the wallet id, the formatted current balance and a title
                    // such as "Pay card bill: " plus the formatted amount, with IndexedAction(5,
                    // ...) and AmountAction(..., payableAmount, 1) passed as its two actions.
                    ViewDragCallback.createWalletDialog(creditCardBillActivity, walletId, currency, sb.toString(), new IndexedAction(5, creditCardBillActivity), new AmountAction(creditCardBillActivity, payableAmount, 1));
                    return;
                }
                // Out-of-range amounts, zero and negatives included, only show a long toast
                // (duration 1) and leave the screen open.
                Toast.makeText(creditCardBillActivity, "Enter amount between \u20B91 and \u20B910,00,000", 1).show();
                return;
            default:
                int i2 = CreditCardBillActivity.DEFAULT_MODE;
                this.activity.finish();
                return;
        }
    }
}
