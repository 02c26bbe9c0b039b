/*
 * Handles clicks on the controls of one RechargeSheet, where the mode fixed at construction picks
 * the action. The actions are: copying the order ID to the clipboard, asking for confirmation in
 * an alert, dismissing the sheet, submitting, cancelling, or drawing a shareable card around the
 * QR bitmap. Every case reads or calls only the sheet it holds, so one instance is created per
 * control, each with its own mode.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 5 each have their own case, and every other value falls through to the
     * card-rendering default.
     */
    public final int mode;
    public final RechargeSheet callUsButton;

    public ActionClickListener2(RechargeSheet rechargeSheet, int i) {
        this.mode = i;
        this.callUsButton = rechargeSheet;
    }

    @Override
    public final void onClick(View view) {
        int btnId = this.mode;
        RechargeSheet rechargeSheet = this.callUsButton;

        switch (btnId) {
            case 0: {
                // The order ID is read from the view's tag, not its text. A missing or non-String
                // tag leaves the clipboard untouched.
                Object tag = rechargeSheet.views.orderIdView.getTag();
                String orderId = tag instanceof String ? (String) tag : null;
                if (orderId != null) {
                    Object systemService = rechargeSheet.activity.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Order ID", orderId));
                    return;
                }
                return;
            }

            case 1: {
                AlertBuilder builder = new AlertBuilder(rechargeSheet.activity);
                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.title = alertParams.context.getText(2131887093);
                Context alertContext = alertParams.context;
                alertParams.negativeText = alertContext.getText(android.R.string.cancel);
                alertParams.negativeListener = null;
                // Confirming runs SheetDialogListener with mode 3 on the same sheet. The cancel
                // button has no listener, so it only closes the alert.
                SheetDialogListener confirmListener = new SheetDialogListener(3, rechargeSheet);
                alertParams.positiveText = alertContext.getText(2131887092);
                alertParams.positiveListener = confirmListener;
                builder.create().show();
                return;
            }

            case 2:
                rechargeSheet.sheet.dismiss();
                return;

            case 3:
                rechargeSheet.sheet.dismiss();
                return;

            case 4:
                rechargeSheet.submit();
                return;

            case 5:
                // While input is locked the cancel callback is not called, and the click does
                // nothing.
                if (!rechargeSheet.inputLocked) {
                    rechargeSheet.onCancel.invoke();
                    return;
                }
                return;

            default: {
                Bitmap bitmap = null;
                if (!rechargeSheet.inputLocked) {
                    Bitmap qrBitmap = rechargeSheet.qrBitmap;
                    // Renders a shareable payment card around the QR code
                    if (qrBitmap != null && !rechargeSheet.inputLocked && rechargeSheet.views.payButton.isEnabled()) {
                        // The card is 1100 by 1420 pixels. Every text line is drawn at x = 550,
                        // half the width, because the paint aligns text to the centre.
                        bitmap = Bitmap.createBitmap(1100, 1420, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.rgb(16, 35, 75));
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(48.0f);
                        paint.setTypeface(Typeface.DEFAULT_BOLD);
                        canvas.drawText("Bluebird Wallet", 550.0f, 90.0f, paint);
                        // The QR is scaled into a 900 by 900 square from (100,140) to (1000,1040),
                        // which leaves a 100-pixel margin on each side.
                        canvas.drawBitmap(qrBitmap, null, new Rect(100, 140, 1000, 1040), null);
                        paint.setTextSize(68.0f);
                        // Below the QR, the amount is drawn at y = 1150 in 68-point bold, then the
                        // resource string at 1215 and the footer at 1290 in smaller plain text.
                        canvas.drawText(RechargeSheet.formatMoney(rechargeSheet.amount), 550.0f, 1150.0f, paint);
                        paint.setTextSize(30.0f);
                        paint.setTypeface(Typeface.DEFAULT);
                        canvas.drawText(rechargeSheet.activity.getString(2131887143), 550.0f, 1215.0f, paint);
                        paint.setTextSize(24.0f);
                        canvas.drawText("Pay the exact amount shown. Credit follows confirmation.", 550.0f, 1290.0f, paint);
                    }
                }
                // bitmap stays null when input is locked, the QR bitmap is missing or the pay
                // button is disabled, and in that case onPaymentFailed is not called.
                if (bitmap != null) {
                    rechargeSheet.onPaymentFailed.accept(bitmap);
                    return;
                }
                return;
            }
        }
    }
}
