package unnamed;

import talrotor.recharge.PaymentReceiptActivity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click actions: 0 and 3 close the screen, 1 and 2 share, 4 presses the download button, any other
 * value saves the receipt image.
 */
public final class ReceiptClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentReceiptActivity activity;

    public ReceiptClickListener(PaymentReceiptActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PaymentReceiptActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.shareReceipt();
                    return;
                }
            case 2:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.shareReceipt();
                    return;
                }
            case 3:
                {
                    int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 4:
                {
                    PaymentReceiptBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Goes through the download button's own listener, so both entry points share
                    // one save path.
                    binding.downloadButton.performClick();
                    return;
                }
            default:
                {
                    PaymentReceiptBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null path means the save failed.
                    String savedPath = ViewImageSaver.saveToPictures(activity, binding.receiptView, "NovaPay_Payment");
                    String message;
                    if (savedPath == null) {
                        message = "Unable to download receipt";
                    } else {
                        message = "Receipt saved to ".concat(savedPath);
                    }
                    Context appContext = AppRuntime.appContext;
                    if (appContext != null) {
                        // The whole message, path included, is translated; it stays in English
                        // when there is no context or no translation.
                        String translated = AppRuntime.translator.translate(appContext, message);
                        if (translated != null) {
                            message = translated;
                        }
                    }
                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, message, 1).show();
                    return;
                }
        }
    }
}
