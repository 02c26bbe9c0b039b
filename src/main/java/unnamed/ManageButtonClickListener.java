/*
 * Handles the button clicks of the MPIN management screen, with clickType choosing the action. The
 * actions are back-or-close, submit the current step, step back, resend the OTP, or toggle MPIN
 * visibility. Submit is the main path. It waits until no work is busy, runs a wallet check first
 * if that has not been done, then dispatches on the ordinal of activity.step. Each step reads the
 * box lists and OTP fields held by the activity. They may advance activity.step or start a
 * background thread.
 */
package unnamed;

import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ManageButtonClickListener implements View.OnClickListener {
    /**
     * 0 back or close; 1 submit; 2 goBack; 3 sendOtp(true); any other value toggles MPIN
     * visibility.
     */
    public final int clickType;
    public final QuickLoginManageActivity activity;

    public ManageButtonClickListener(QuickLoginManageActivity quickLoginManageActivity, int i) {
        this.clickType = i;
        this.activity = quickLoginManageActivity;
    }

    @Override
    public final void onClick(View view) {
        QuickLoginManageActivity activity = this.activity;
        switch (this.clickType) {
            case 0: {
                int marker = QuickLoginManageActivity.INIT_MARKER;
                // During the four reset steps, back returns one step within the flow; from any
                // other step the activity is finished.
                if (SetsKt.setOf(new MpinStep[]{MpinStep.RESET_PHONE, MpinStep.RESET_OTP, MpinStep.RESET_CREATE, MpinStep.RESET_CONFIRM})
                        .contains(activity.step)) {
                    activity.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            case 1:
                // Clicks are ignored while busy, so a second background check cannot start while
                // one is running.
                if (!activity.busy) {
                    // Until the wallet has been checked, submit starts only the check. setBusy is
                    // called first so repeated taps are dropped.
                    if (!activity.walletChecked) {
                        activity.setBusy("Checking wallet security...", true);
                        new Thread(new WalletCheckTask(activity, 1)).start();
                    } else {
                        steps:
                        switch (activity.step.ordinal()) {
                            case 0: {
                                List list = activity.currentBoxes;
                                // The box lists must be built before a submit; otherwise a
                                // lateinit-style exception is thrown.
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("currentBoxes");
                                    throw null;
                                }
                                String pin = QuickLoginManageActivity.joinedMpin(list);
                                // The joined value must be exactly 6 characters; otherwise a
                                // prompt is shown and the step stays unchanged.
                                if (pin.length() != 6) {
                                    activity.showMessage("Enter your current 6-digit wallet MPIN");
                                    break;
                                }
                                activity.setBusy("Verifying securely...", true);
                                // Verification of the current MPIN runs on a new thread, after the
                                // busy state is set.
                                new Thread(new PinCheckRunnable(activity, pin, 1)).start();
                                break;
                            }
                            case 1: {
                                List list = activity.newBoxes;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("newBoxes");
                                    throw null;
                                }
                                // New MPIN boxes are validated with CONFIRM as the step to move
                                // to.
                                activity.validateMpin(list, MpinStep.CONFIRM);
                                break;
                            }
                            case 2: {
                                List list = activity.confirmBoxes;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("confirmBoxes");
                                    throw null;
                                }
                                // The false flag separates this confirm from the reset-flow
                                // confirm, which passes true.
                                activity.confirmMpin(list, false);
                                break;
                            }
                            case 3:
                                // Submit on this step sends with false, while clickType 3 passes
                                // true.
                                activity.sendOtp(false);
                                break;
                            case 4: {
                                List list = activity.otpBoxes;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("otpBoxes");
                                    throw null;
                                }
                                String otp = QuickLoginManageActivity.joinedMpin(list);
                                // The OTP must be 6 characters, all digits. The loop breaks at the
                                // first non-digit and falls through to the invalid-OTP message;
                                // for example, "12a456" stops at index 2.
                                if (otp.length() == 6) {
                                    int index = 0;
                                    while (true) {
                                        // All six characters were digits, so the phone the OTP was
                                        // sent to is checked next.
                                        if (index >= otp.length()) {
                                            String phone = activity.otpPhone;
                                            // Throws if otpPhone is null.
                                            phone.getClass();
                                            StringBuilder builder = new StringBuilder();
                                            int length = phone.length();
                                            for (int i = 0; i < length; i++) {
                                                char charAt = phone.charAt(i);
                                                if (Character.isDigit(charAt)) {
                                                    builder.append(charAt);
                                                }
                                            }
                                            int digitCount = builder.toString().length();
                                            // The phone must have 10 to 12 digits once non-digits
                                            // are stripped. "+91 98765 43210" gives 12 and passes;
                                            // 13 or more, or fewer than 10, ask for a resend.
                                            if (10 <= digitCount && digitCount < 13) {
                                                // A non-positive lastSentTime is treated as no OTP
                                                // on record, so the user is asked to request one.
                                                if (activity.lastSentTime <= 0L) {
                                                    activity.showMessage("Please request a new OTP");
                                                    break steps;
                                                }
                                                // The OTP is kept for the later reset call, and the
                                                // flow moves on to creating the new MPIN.
                                                activity.pendingOtp = otp;
                                                activity.step = MpinStep.RESET_CREATE;
                                                activity.refreshUi(true);
                                                break steps;
                                            }
                                            activity.showMessage("Please send OTP again");
                                            break steps;
                                        }
                                        if (!Character.isDigit(otp.charAt(index))) {
                                            break;
                                        }
                                        index++;
                                    }
                                }
                                // Reached when the OTP has the wrong length or any non-digit
                                // character.
                                activity.showMessage("Enter the valid 6-digit OTP");
                                break;
                            }
                            case 5: {
                                List list = activity.newBoxes;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("newBoxes");
                                    throw null;
                                }
                                activity.validateMpin(list, MpinStep.RESET_CONFIRM);
                                break;
                            }
                            case 6: {
                                List list = activity.confirmBoxes;
                                if (list == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("confirmBoxes");
                                    throw null;
                                }
                                activity.confirmMpin(list, true);
                                break;
                            }
                            default:
                                // Ordinals outside 0 to 6 are reported through Errors.unreachable.
                                Errors.unreachable();
                                break;
                        }
                    }
                }
                return;
            case 2: {
                int marker = QuickLoginManageActivity.INIT_MARKER;
                activity.goBack();
                return;
            }
            case 3: {
                int marker = QuickLoginManageActivity.INIT_MARKER;
                activity.sendOtp(true);
                return;
            }
            default: {
                activity.pinVisible ^= true;
                List currentBoxes = activity.currentBoxes;
                if (currentBoxes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentBoxes");
                    throw null;
                }
                List newBoxes = activity.newBoxes;
                if (newBoxes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newBoxes");
                    throw null;
                }
                // The current, new and confirm box lists are joined so a single loop updates every
                // MPIN field.
                ArrayList boxes = CollectionUtils2.plus(currentBoxes, newBoxes);
                List confirmBoxes = activity.confirmBoxes;
                if (confirmBoxes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmBoxes");
                    throw null;
                }
                ArrayList allBoxes = CollectionUtils2.plus(boxes, confirmBoxes);
                int size = allBoxes.size();
                for (int index = 0; index < size; index++) {
                    EditText text = (EditText) allBoxes.get(index);
                    // The caret is read before the transformation changes and restored afterwards.
                    // It is clamped to 0 and to the text length, so a selection of -1 becomes 0.
                    int selectionStart = text.getSelectionStart();
                    if (selectionStart < 0) {
                        selectionStart = 0;
                    }
                    // A null transformation shows digits in plain text; the password
                    // transformation masks them.
                    text.setTransformationMethod(activity.pinVisible ? null : PasswordTransformationMethod.getInstance());
                    CharSequence content = text.getText();
                    int length = content != null ? content.length() : 0;
                    if (selectionStart > length) {
                        selectionStart = length;
                    }
                    text.setSelection(selectionStart);
                }
                QuickLoginManageBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView toggleText = binding.pinToggleText;
                String label = activity.pinVisible ? "Hide MPIN" : "Show MPIN";
                // The toggle label is translated through WalletHubClient only when an app context
                // exists and a translation comes back; otherwise the English text stays.
                Context context = WalletHubClient.appContext;
                if (context != null) {
                    String translated = WalletHubClient.instance.translate(context, label);
                    if (translated != null) {
                        label = translated;
                    }
                }
                toggleText.setText(label);
                return;
            }
        }
    }
}
