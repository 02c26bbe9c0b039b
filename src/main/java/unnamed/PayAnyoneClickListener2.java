/*
 * One click listener is shared by several controls of PayAnyoneActivity, with $t choosing the
 * action. 0 closes the screen, 1 and 2 set paymentMode to WALLET or UPI and refresh the UI, and 3
 * starts target verification. 4 fills the payment form from the selected contact, and any other
 * value validates the form and opens a bottom sheet of pay options. Case 4 and the default both
 * need activity.selectedContact and return without doing anything when it is null.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.R;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PayAnyoneClickListener2 implements View.OnClickListener {

    public final int $t;
    public final PayAnyoneActivity activity;

    public PayAnyoneClickListener2(PayAnyoneActivity activity, int i) {
        this.$t = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = $t;
        PayAnyoneActivity activity = this.activity;
        switch (i) {
            case 0:
            int refreshThreshold = PayAnyoneActivity.LAYOUT_REFRESH_THRESHOLD;
            activity.finish();
            return;

            case 1:
            refreshThreshold = PayAnyoneActivity.LAYOUT_REFRESH_THRESHOLD;
            activity.paymentMode = PaymentMode.WALLET;
            activity.updateModeUi();
            return;

            case 2:
            refreshThreshold = PayAnyoneActivity.LAYOUT_REFRESH_THRESHOLD;
            activity.paymentMode = PaymentMode.UPI;
            activity.updateModeUi();
            return;

            case 3:
            refreshThreshold = PayAnyoneActivity.LAYOUT_REFRESH_THRESHOLD;
            activity.verifyTarget();
            return;

            case 4:
            // Without a selected contact the click does nothing, and the payment panel stays as it is.
            if (activity.selectedContact == null) return;
            activity.binding.detailsLayout.setVisibility(View.VISIBLE);
            Recipient contact = activity.selectedContact;
            if (contact != null) {
                ((TextInputEditText)activity.binding.nameInput).setText(contact.name);
                ((TextInputEditText)activity.binding.accountInput).setText(activity.paymentMode == PaymentMode.WALLET ? contact.walletId : contact.upiId);
                ((TextInputEditText)activity.binding.mobileInput).setText(contact.mobile);

                Editable amountText = ((TextInputEditText)activity.binding.amountInput).getText();
                // Only a missing or blank amount is replaced, such as "   ", so an amount the user
                // already typed is kept.
                if (amountText == null || StringsKt.isBlank(amountText)) {
                    TextView amountInput = (TextInputEditText)activity.binding.amountInput;
                    // Default amount, localized when an app context is available
                    Context appContext = WalletHubClient.appContext;
                    String defaultAmount = "10";
                    if (appContext != null) {
                        // If translate returns null, the untranslated "10" is used.
                        String localized = WalletHubClient.localizer.translate(appContext, "10");
                        if (localized != null) {
                            defaultAmount = localized;
                        }
                    }
                    amountInput.setText(defaultAmount);
                }
            }
            return;

            default:
            Recipient contact2 = activity.selectedContact;
            if (contact2 == null) return;
            Editable nameText = ((TextInputEditText)activity.binding.nameInput).getText();
            // Each field is trimmed, and missing text becomes "", which then fails the blank check
            // below.
            String name = nameText != null ? StringsKt.trim(nameText.toString()).toString() : "";
            Editable accountText = ((TextInputEditText)activity.binding.accountInput).getText();
            String inputString = accountText != null ? StringsKt.trim(accountText.toString()).toString() : "";
            Editable remarkText = ((TextInputEditText)activity.binding.mobileInput).getText();
            // The text of the mobile field is what gets passed on as remark.
            String remark = remarkText != null ? StringsKt.trim(remarkText.toString()).toString() : "";
            Editable amountEntered = ((TextInputEditText)activity.binding.amountInput).getText();
            Double amount = StringsKt.toDoubleOrNull(amountEntered != null ? StringsKt.trim(amountEntered.toString()).toString() : "");

            if (StringsKt.isBlank(name) || StringsKt.isBlank(inputString) || amount == null || amount <= 0) {
              activity.showMessage("Please fill valid payment details");
              return;
            }

           final double finalAmount = amount;

           // The options layout is inflated without a parent, then becomes the sheet's content.
           View optionsView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_options, null, false);
           // missingId always holds the id currently being looked up, so the error names the first
           // absent button. For example, if btnInstant exists but btnSchedule does not,
           // btnSchedule is named.
           int missingId = R.id.btnInstant;
           MaterialButton instantButton = (MaterialButton) ViewFinder.findChild(optionsView, R.id.btnInstant);
           if (instantButton != null) {
               missingId = R.id.btnSchedule;
               MaterialButton schedulesButton = (MaterialButton) ViewFinder.findChild(optionsView, R.id.btnSchedule);
               if (schedulesButton != null) {
                   missingId = R.id.btnCancel;
                   MaterialButton cancelButton = (MaterialButton) ViewFinder.findChild(optionsView, R.id.btnCancel);
                   if (cancelButton != null) {
                       LinearLayout optionsLayout = (LinearLayout) optionsView;
                       BottomSheetDialog sheet = new BottomSheetDialog(activity);

                       sheet.setContentView(optionsLayout);

                       // All three buttons share the same sheet and captured details; only the
                       // last argument differs, which is 0 for cancel, 1 for instant and 2 for
                       // schedule.
                       cancelButton.setOnClickListener(new PayOptionClickListener(sheet, activity, contact2, name, inputString, remark, finalAmount, 0));

                       instantButton.setOnClickListener(new PayOptionClickListener(sheet, activity, contact2, name, inputString, remark, finalAmount, 1));

                       schedulesButton.setOnClickListener(new PayOptionClickListener(sheet, activity, contact2, name, inputString, remark, finalAmount, 2));

                       sheet.show();

                       return;
                   }
               }
           }
           // throwJavaNpe throws NullPointerException carrying the resource name of the missing
           // id.
           Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(optionsView.getResources().getResourceName(missingId)));
           return;
        }

    }
}
