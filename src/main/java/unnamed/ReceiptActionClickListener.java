/*
 * One listener instance per receipt button: the action number picks the branch on each click, and
 * every branch works through the receipt activity it holds.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.PaymentReceiptActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Buttons of the payment receipt: 0 back and 1 done close the receipt, 2 shares it, 3 saves the
 * receipt card as an image in Downloads/Orbit Cash, 4 opens the full history and 5 returns to the
 * home screen (the existing MainActivity is reused and the screens above it close).
 */
public final class ReceiptActionClickListener implements View.OnClickListener {
    public final PaymentReceiptActivity activity;
    public final int action;

    public ReceiptActionClickListener(PaymentReceiptActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PaymentReceiptActivity activity = this.activity;
        switch (this.action) {
            // Back and done share one branch, so both only finish the receipt.
            case 0:
            case 1:
                activity.finish();
                return;
            case 2:
                activity.shareReceipt();
                return;
            case 3: {
                // A non-null return from saveViewToDownloads is taken as success; the returned
                // value is not used otherwise.
                boolean saved = CloseUtils.saveViewToDownloads(activity, activity.binding.receiptCard, "Orbit-Cash-Receipt") != null;
                String message = saved ? "Receipt saved to Downloads/Orbit Cash" : "Unable to save receipt";
                // The chosen text passes through translateText before the toast, so success and
                // failure messages are handled alike.
                Toast.makeText(activity, WalletHubClient.translateText(message), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4:
                activity.startActivity(new Intent(activity, AllHistoryActivity.class));
                return;
            // default catches action 5 and any other value, so an unrecognised action number
            // returns home rather than doing nothing.
            default:
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(603979776));
                // The receipt is finished after home has started, so it closes even if the intent
                // flags did not clear it.
                activity.finish();
                return;
        }
    }
}
