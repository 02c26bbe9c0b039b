/*
 * Applies the result of a support chat request to a SupportChatActivity, as a Runnable. Kind 0
 * handles loading the tickets and any other kind handles sending a message; both return early if
 * the activity is finishing or destroyed. A non-Failure result is cast to TicketState and passed
 * to applyTicketsResult. A throwable from Result.exceptionOrNull is shown as an inline error for
 * loads or as a toast for sends.
 */
package unnamed;

import talrotor.recharge.SupportChatActivity;

import android.content.Context;
import android.text.Editable;
import android.widget.TextView;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class SupportChatResultTask implements Runnable {
    /**
     * 0 selects the load handler; every other value selects the send handler.
     */
    public final int kind;
    public final SupportChatActivity activity;
    public final Object result;

    public SupportChatResultTask(SupportChatActivity supportChatActivity, Object obj, int i) {
        this.kind = i;
        this.activity = supportChatActivity;
        this.result = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SupportChatActivity supportChatActivity = this.activity;
                Object obj = this.result;
                // Cleared before the finishing check, so the loading flag is reset even when the
                // result is then discarded.
                supportChatActivity.isLoading = false;
                if (supportChatActivity.isFinishing() || supportChatActivity.isDestroyed()) {
                    return;
                }
                if (!(obj instanceof Failure)) {
                    // A non-Failure object that is not a TicketState makes this cast throw
                    // ClassCastException.
                    supportChatActivity.applyTicketsResult((TicketState) obj);
                }
                Throwable error = Result.exceptionOrNull(obj);
                if (error != null) {
                    // A null message becomes empty, and an empty or blank one is then replaced by
                    // the fixed fallback text, which goes through translate when an app context
                    // exists.
                    String message = error.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    ActivityBinding activityBinding2 = supportChatActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // errorView and errorContainer are both made visible (0 is View.VISIBLE), and
                    // the error text is set between the two calls.
                    activityBinding2.errorView.setVisibility(0);
                    ActivityBinding activityBinding = supportChatActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView errorText = activityBinding.errorText;
                    if (StringsKt.isBlank(message)) {
                        message = "Support chat load nahi hua.";
                    }
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String translated = WalletHubClient.INSTANCE.translate(context, message);
                        if (translated != null) {
                            message = translated;
                        }
                    }
                    errorText.setText(message);
                    ActivityBinding activityBinding3 = supportChatActivity.binding;
                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityBinding3.errorContainer.setVisibility(0);
                }
                return;
            }
            default: {
                SupportChatActivity supportChatActivity2 = this.activity;
                Object obj2 = this.result;
                int i2 = SupportChatActivity.INITIAL_STATE;
                if (supportChatActivity2.isFinishing() || supportChatActivity2.isDestroyed()) {
                    return;
                }
                ActivityBinding activityBinding4 = supportChatActivity2.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Send button and input are re-enabled before the result check, so a failed send
                // leaves them usable; this path does not touch isLoading.
                activityBinding4.sendButton.setEnabled(true);
                ActivityBinding activityBinding5 = supportChatActivity2.binding;
                if (activityBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding5.messageInput.setEnabled(true);
                if (!(obj2 instanceof Failure)) {
                    TicketState ticketState = (TicketState) obj2;
                    ActivityBinding activityBinding6 = supportChatActivity2.binding;
                    if (activityBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The typed text is cleared only on success, so after a failed send the
                    // message stays in the input.
                    Editable text = activityBinding6.messageInput.getText();
                    if (text != null) {
                        text.clear();
                    }
                    supportChatActivity2.applyTicketsResult(ticketState);
                }
                Throwable error2 = Result.exceptionOrNull(obj2);
                if (error2 != null) {
                    // Only a null message is replaced by the fallback; the toast duration 0 is
                    // Toast.LENGTH_SHORT.
                    String message2 = error2.getMessage();
                    if (message2 == null) {
                        message2 = "Message send nahi hua. Retry kijiye.";
                    }
                    Toast.makeText(supportChatActivity2, message2, 0).show();
                    return;
                }
                return;
            }
        }
    }
}
