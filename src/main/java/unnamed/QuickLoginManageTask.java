/*
 * Applies the result of a network request to QuickLoginManageActivity, with the branch chosen by
 * mode. Mode 0 handles the reply to a PIN-reset OTP request, and any other value handles an MPIN
 * verification reply. The result is either an ApiResponse or a Failure. Each branch does nothing
 * once the activity is finishing or destroyed, so a late reply leaves a closed screen alone.
 * Otherwise it writes the activity's fields, step and busy state directly.
 */
package unnamed;

import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.Context;
import android.widget.TextView;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public final class QuickLoginManageTask implements Runnable {
   public final int mode;
   public final QuickLoginManageActivity activity;
   /**
    * Holds either an ApiResponse or a Failure, and is checked with instanceof before any cast.
    */
   public final Object result;
   public final String input;

   public QuickLoginManageTask(QuickLoginManageActivity activity, Object result, String input, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.result = result;
      this.input = input;
   }

   @Override
   public final void run() {
      // mode 0: the PIN-reset OTP request finished; otherwise the MPIN verification finished
      switch(this.mode) {
      case 0: {
         QuickLoginManageActivity activity = this.activity;
         Object result = this.result;
         String input = this.input;
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The busy state is cleared before any outcome is shown, including failures.
            activity.setBusy(null, false);
            if (!(result instanceof Failure)) {
               ApiResponse response = (ApiResponse)result;
               if (!response.success) {
                  String message = response.message;
                  activity.showMessage(StringsKt.isBlank(message) ? "OTP could not be sent" : message);
               } else if (Long.parseLong(activity.pendingId = String.valueOf(response.data.optLong("request_id", 0L))) <= 0L) {
                  activity.showMessage("Unable to start PIN reset. Please retry.");
               } else {
                  // Moving to RESET_OTP clears any earlier OTP entry and records the phone number
                  // the OTP was sent to.
                  activity.pendingOtp = "";
                  activity.otpPhone = input;
                  activity.step = MpinStep.RESET_OTP;
                  QuickLoginManageBinding binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  TextView view = binding.otpMessageView;
                  String text = "OTP sent to ".concat(QuickLoginManageActivity.maskPhone(input));
                  // Translation runs only when an app context is set, and a null translation keeps
                  // the English text.
                  Context context = WalletHubClient.appContext;
                  if (context != null) {
                     String translated = WalletHubClient.translator.translate(context, text);
                     if (translated != null) {
                        text = translated;
                     }
                  }

                  view.setText(text);
                  activity.refreshUi(true);
                  String message = response.message;
                  activity.showMessage(StringsKt.isBlank(message) ? "OTP sent successfully" : message);
               }
            }

            // A failed request reports its error here, with a generic text as the fallback.
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
               activity.showMessage(StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
            }
         }
         break;
      }
      default: {
         QuickLoginManageActivity activity = this.activity;
         Object result = this.result;
         String input = this.input;
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            boolean failed = result instanceof Failure;
            // A Failure is treated as a null response, so it takes the same path as an
            // unsuccessful reply.
            ApiResponse response = (ApiResponse)(failed ? null : result);
            if (response != null && response.success) {
               // On success the verified PIN is kept, and the flow moves to the CREATE step with
               // empty boxes.
               activity.verifiedPin = input;
               List boxes = activity.currentBoxes;
               if (boxes == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentBoxes");
                  throw null;
               }

               QuickLoginManageActivity.clearBoxes(boxes);
               activity.step = MpinStep.CREATE;
            } else {
               List boxes = activity.currentBoxes;
               if (boxes == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentBoxes");
                  throw null;
               }

               QuickLoginManageActivity.clearBoxes(boxes);
               ApiResponse failedResponse = (ApiResponse)(failed ? null : result);
               // A Failure gets the generic retry text, and an unsuccessful response shows its own
               // message.
               activity.showMessage(failedResponse != null ? failedResponse.message : "Unable to verify MPIN. Please retry.");
            }

            // Unlike mode 0, the busy state is cleared only after the boxes and step are updated.
            activity.setBusy(null, false);
         }
      }
      }

   }
}
