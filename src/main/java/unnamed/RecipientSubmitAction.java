/*
 * Handles a submitted PIN on the secure-pay screen: it resolves whom to pay, then starts the
 * transfer on a separate thread. The recipient comes from the activity's wallet ID when one is
 * entered, otherwise from its mobile number. Either way it becomes a Pair2 of kind "mobile" or
 * "wallet" plus a normalized value. The method then marks a payment in flight, disables the pay
 * button and shows a non-cancellable processing dialog with the amount and payee. Finally it hands
 * recipient, amount, remark, PIN and dialog to a TransferTask.
 */
package unnamed;

import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.R;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RecipientSubmitAction implements ValueHandler {
   public final PaySecurelyActivity activity;
   public final Double amount;
   public final long amountPaise;

   public RecipientSubmitAction(PaySecurelyActivity activity, Double amount, long amountPaise) {
      this.activity = activity;
      this.amount = amount;
      this.amountPaise = amountPaise;
   }

   @Override
   public final Object invoke(Object var1) {
      try {
         String pin = (String) var1;
         int flag = PaySecurelyActivity.initialFlag;
         double amountValue = this.amount;
         String recipientId;

         // Ignores the call while a payment is already running or the screen is closing.
         if (activity.paymentInFlight || activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
         }

         Pair2 resolved = null;
         // Trimming and then deleting every whitespace run turns " aks 12 34 " into "aks1234".
         recipientId = StringsKt.trim(activity.walletId).toString();
         Matcher whiteSpace = Pattern.compile("\\s+").matcher(recipientId);
         recipientId = whiteSpace.replaceAll("");

         if (!StringsKt.isBlank(recipientId)) {
            boolean startsWithAKS = StringUtils2.startsWithOptionalCase(recipientId, "AKS", true);
            StringBuilder digits = new StringBuilder();
            for (int i = 0, max = recipientId.length(); i < max; i++) {
               char c = recipientId.charAt(i);
               if (Character.isDigit(c)) {
                  digits.append(c);
               }
            }
            String raw = digits.toString();
            // Ten or more digits without an AKS prefix may be a phone number. An AKS prefix or
            // fewer digits makes it a wallet ID, upper-cased with the US locale.
            if (!startsWithAKS && raw.length() >= 10) {
               boolean isPhone = true;
               // It counts as a phone only if every character is a digit or '+'. For example,
               // "+919876543210" keeps its last ten digits, 9876543210, while any letter makes it
               // a wallet.
               for (int i = 0, max = recipientId.length(); i < max; i++) {
                  char c = recipientId.charAt(i);
                  if (!Character.isDigit(c) && c != '+') {
                     isPhone = false;
                     break;
                  }
               }
               if (isPhone) {
                  String phone = StringsKt.takeLast(raw, 10);
                  resolved = new Pair2("mobile", phone);
               } else {
                  String receiver = CodeHelpers.toUpperCaseWith(Locale.US, recipientId, Locale.US);
                  resolved = new Pair2("wallet", receiver);
               }
            } else {
               String receiver = CodeHelpers.toUpperCaseWith(Locale.US, recipientId, Locale.US);
               resolved = new Pair2("wallet", receiver);
            }
         } else {
            // With no wallet ID, non-digits are dropped from the mobile number and at least ten
            // digits must remain; the last ten are kept.
            String mobile = activity.mobile;
            StringBuilder digits = new StringBuilder();
            for (int i = 0, max = mobile.length(); i < max; i++) {
               char c = mobile.charAt(i);
               if (Character.isDigit(c)) {
                  digits.append(c);
               }
            }
            String raw = digits.toString();
            if (raw.length() >= 10) {
               String phone = StringsKt.takeLast(raw, 10);
               resolved = new Pair2("mobile", phone);
            }
         }

         // resolved is null only when the mobile path found fewer than ten digits. The in-flight
         // flag is still unset here, so the user can try again.
         if (resolved == null) {
            activity.showPaymentError("Invalid recipient. Please verify payee again.");
            return Unit.INSTANCE;
         }

         // Set before any UI work, so a repeated invoke stops at the guard above.
         activity.paymentInFlight = true;

         Binding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((MaterialButton)binding.payButton).setEnabled(false);
         
         View loadingView = LayoutInflater.from((Context) activity).inflate(R.layout.dialog_processing, null, false);
         
         TextView amountView = (TextView)loadingView.findViewById(R.id.tvLoadingAmount);
         // The amount is formatted from paise, then replaced by the translator's result when an
         // app context exists and the translation is non-null.
         String formattedAmount = PaySecurelyActivity.formatAmount(this.amountPaise);
         Context appContext = WalletHubClient.appContext;
         if (appContext != null) {
            String translated = WalletHubClient.translator.translate(appContext, formattedAmount);
            if (translated != null) {
               formattedAmount = translated;
            }
         }
         amountView.setText(formattedAmount);
         amountView.setVisibility(View.VISIBLE);

         ((TextView)loadingView.findViewById(R.id.tvLoadingPayee)).setText(activity.payeeName);

         AlertBuilder builder = new AlertBuilder((Context) activity);
         AlertParams params = (AlertParams) builder.params;
         params.view = loadingView;
         // The dialog cannot be dismissed by the user, and it is stored on the activity.
         params.cancelable = false;
         androidx.appcompat.app.AlertDialog alertDialog = builder.create();
         activity.dialog = alertDialog;
         alertDialog.show();

         BarcodeFormats.bindDialog(alertDialog, loadingView);

         Binding binding2 = activity.binding;
         if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The remark is the trimmed text of the remark field, or empty when there is no text.
         Editable editable = ((EditText)binding2.remarkInput).getText();
            String trimmed = null;
            if (editable != null) {
                String editableString = editable.toString();
                if (editableString != null) {
                    CharSequence trimmedSequence = StringsKt.trim(editableString);
                    trimmed = trimmedSequence.toString();
                }
            }
            String remark = trimmed != null ? trimmed : "";

         // The transfer runs on its own thread, so invoke returns at once.
         Thread paymentThread = new Thread(new TransferTask(
                 activity,
                 resolved,
                 amountValue,
                 remark,
                 pin,
                 alertDialog,
                 this.amountPaise
         ));
         paymentThread.start();

         return Unit.INSTANCE;
      } catch (Throwable thr) {
         throw rethrow(thr);
      }
   }

    /**
     * Rethrows any throwable unchanged, checked ones included, by casting to an unchecked type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
