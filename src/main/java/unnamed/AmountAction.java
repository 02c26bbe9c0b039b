/*
 * One-shot handler for a completed wallet PIN on a bill screen. onOtpComplete builds the
 * processing dialog, fills in the amount and payee, disables the screen's pay button and shows the
 * dialog. It then hands the PIN, the amount and a ServiceBillHolder to a RechargeTask on a new
 * thread. The stored activity is cast to the screen class that kind selects, without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.R;
import talrotor.recharge.ServiceBillDetailActivity;

/**
 * The pay callback of the wallet PIN sheet on the bill screens: with the six-digit PIN it shows the
 * processing dialog (the amount and the payee line), locks the pay button and starts the payment
 * on a new thread (RechargeTask): kind 1 a credit-card bill (CreditCardBillActivity), kind 2 a
 * service bill (ServiceBillDetailActivity). The payment task reports to the dialog and re-enables
 * the button when it ends.
 */
public final class AmountAction implements OtpListener {
    public final BaseActivity activity;
    public final long amountPaise;
    public final int kind;

    public AmountAction(BaseActivity activity, long amountPaise, int kind) {
        this.activity = activity;
        this.amountPaise = amountPaise;
        this.kind = kind;
    }

    @Override
    public final void onOtpComplete(Object value) {
        String pin = (String) value;
        BaseActivity screen = this.activity;
        View view = LayoutInflater.from(screen).inflate(R.layout.dialog_processing, null, false);
        // The title is not found by id but taken as the root's second child, so the layout root
        // must be a ViewGroup with the title view at index 1.
        TextView titleView = (TextView) ((ViewGroup) view).getChildAt(1);
        TextView amountView = (TextView) view.findViewById(R.id.tvLoadingAmount);
        TextView messageView = (TextView) view.findViewById(R.id.tvLoadingPayee);
        // Not cancelable, so the user cannot close the dialog while the payment is running.
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).setCancelable(false).create();
        ServiceBillHolder holder = new ServiceBillHolder(dialog, titleView, messageView);
        if (this.kind == 1) {
            CreditCardBillActivity cardScreen = (CreditCardBillActivity) screen;
            amountView.setText(CreditCardBillActivity.formatCurrency(this.amountPaise));
            amountView.setVisibility(View.VISIBLE);
            messageView.setText(cardScreen.getCardLabel());
            // Disabled before the thread starts, so a second tap cannot launch a second payment
            // for the same bill.
            cardScreen.binding.proceedButton.setEnabled(false);
            dialog.show();
            new Thread(new RechargeTask(cardScreen, this.amountPaise, pin, holder)).start();
            return;
        }
        ServiceBillDetailActivity billScreen = (ServiceBillDetailActivity) screen;
        amountView.setText(ServiceBillDetailActivity.formatAmount(this.amountPaise));
        amountView.setVisibility(View.VISIBLE);
        messageView.setText(billScreen.getBillerName());
        billScreen.binding.payButton.setEnabled(false);
        dialog.show();
        // This RechargeTask constructor takes the PIN before the amount, the reverse of the card
        // path.
        new Thread(new RechargeTask(billScreen, pin, this.amountPaise, holder)).start();
    }
}
