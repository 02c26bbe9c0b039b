/*
 * One object serves as both the activity-result callback and the insets listener for the chat
 * screen, and both act through the activity it holds.
 */
package unnamed;

import talrotor.recharge.PayAnyoneChatActivity;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The pay-anyone chat's callbacks: a payment finished on the pay screen (RESULT_OK, with the
 * extra_chat_* details) reloads the conversation so it shows the new transfer; the top bar's top
 * padding is the status bar height plus 8dp.
 */
public final class RechargeCallback implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final PayAnyoneChatActivity activity;

    public RechargeCallback(PayAnyoneChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Any other result code, including a cancel, leaves the conversation as it is.
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            this.activity.refreshTransactions();
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Only the top padding is replaced; left, right and bottom are kept. The top is recomputed
        // from the current inset on each call rather than added to the old padding, so repeated
        // inset passes do not make it grow.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        view.setPadding(view.getPaddingLeft(), this.activity.dp(8) + top, view.getPaddingRight(), view.getPaddingBottom());
        // The same insets are returned unconsumed, so other listeners and child views still see
        // them.
        return insets;
    }
}
