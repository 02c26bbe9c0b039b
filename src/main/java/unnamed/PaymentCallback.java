/*
 * The listener's single callback gets a different value for each kind: kind 0 gets a listener to
 * update, kind 1 gets the PIN String. A mismatched pairing fails with ClassCastException. The pay
 * path runs on the calling thread up to the point where it starts the worker, handing over the
 * dialog and its text views.
 */
package unnamed;

import talrotor.recharge.MobileRechargeConfirmActivity;
import talrotor.recharge.R;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * The two callbacks of the wallet PIN sheet on the recharge confirm screen.
 * <ul>
 * <li>0, check balance: gets the sheet's balance updater, asks wallet_hub for the current balance
 * (kept in wallet_prefs) and hands the updater the formatted amount; the stored balance when the
 * server cannot be reached.</li>
 * <li>1, pay: gets the six-digit wallet PIN, shows the processing dialog, locks the Pay button and
 * submits the recharge on a new thread (DispatchTask2 kind 8), which reports to that dialog.</li>
 * </ul>
 */
public final class PaymentCallback implements OtpListener {
    public final MobileRechargeConfirmActivity activity;
    public final int kind;

    public PaymentCallback(MobileRechargeConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onOtpComplete(Object value) {
        MobileRechargeConfirmActivity screen = this.activity;
        if (this.kind == 0) {
            IndexedAction.refreshBalance(screen, screen.walletPrefs, (OtpListener) value, MobileRechargeConfirmActivity::formatAmount);
            return;
        }
        String pin = (String) value;
        RechargeLayoutBinding binding = screen.binding;
        // binding is a lateinit property. If the screen has not set it yet, this throws
        // UninitializedPropertyAccessException; the throw null after it never runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding.confirmButton).setEnabled(false);
        View view = LayoutInflater.from(screen).inflate(R.layout.dialog_processing, null, false);
        // The title view is found by position, as child 1 of the inflated root. Reordering the
        // layout's children would pick the wrong view or fail the cast.
        TextView titleView = (TextView) ((ViewGroup) view).getChildAt(1);
        TextView amountView = (TextView) view.findViewById(R.id.tvLoadingAmount);
        amountView.setText(MobileRechargeConfirmActivity.formatAmount(screen.planAmountPaise));
        amountView.setVisibility(View.VISIBLE);
        TextView messageView = (TextView) view.findViewById(R.id.tvLoadingPayee);
        messageView.setText(screen.selectedNumber);
        // Not cancelable, so a back press or an outside tap cannot dismiss the dialog while the
        // payment runs.
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).setCancelable(false).create();
        dialog.show();
        // Groups the dialog and its two text views so the worker can update them.
        RechargeHolder holder = new RechargeHolder(dialog, titleView, messageView);
        new Thread(new DispatchTask2((Object) screen, (Object) pin, (Object) holder, 8)).start();
    }
}
