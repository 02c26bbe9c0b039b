/*
 * Runnable that applies the outcome of a KYC request to a KycActivity's screen. It receives a
 * Kotlin Result-style value, which is either a success payload or a Failure, together with an
 * action code. Action 0 finishes a submission: it unlocks the form, and on success it clears the
 * entered data and reloads the status. Every other code rebuilds the body from a status object,
 * either as a summary for submitted documents or as the upload form. Both paths do nothing once
 * the activity is finishing or destroyed. The form path writes the inputs and buttons it creates
 * into activity fields that the submission path later reads.
 */
package unnamed;

import talrotor.recharge.profile.KycActivity;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;

public final class KycViewUpdater implements Runnable {

    /**
     * Selects the branch in run: 0 handles a submission result, and any other value renders a
     * status result.
     */
    public final int action;

    public final KycActivity activity;

    /**
     * Either the success payload (a JSONObject for the status branch) or a Failure wrapping the
     * thrown error; each branch tests it with instanceof Failure.
     */
    public final Object result;

    public KycViewUpdater(KycActivity activity, Object result, int action) {
        this.action = action;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        TextView textView;
        int action = this.action;
        Object result = this.result;
        KycActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flags = KycActivity.FLAG_NONE;
                // Skips all view work once the activity is going away, since the result can arrive
                // after the screen has closed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Clears the in-flight flag and re-enables both buttons whatever the outcome,
                    // so the user can retry after a failure.
                    activity.busy = false;
                    if (activity.secondaryButton == null) {
                        // The lateinit check reports the property name in its message and throws;
                        // the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    activity.secondaryButton.setEnabled(true);
                    if (activity.primaryButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upload");
                        throw null;
                    }
                    activity.primaryButton.setEnabled(true);
                    textView = activity.secondaryButton;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submit");
                        throw null;
                    }
                    textView.setText(KycActivity.translate("Submit for verification"));
                    // Only a success clears documentUri and the two text fields and then calls
                    // loadVerificationStatus; a failure keeps the entered data for another
                    // attempt.
                    if (!(result instanceof Failure)) {
                        activity.documentUri = null;
                        textView = activity.firstInputField;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("number");
                            throw null;
                        }
                        textView.setText("");
                        if (activity.secondInputField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pan");
                            throw null;
                        }
                        activity.secondInputField.setText("");
                        activity.loadVerificationStatus();
                    }
                    // exceptionOrNull yields the Failure's throwable, or null on success, so the
                    // toast appears only for failures; a null message falls back to a fixed text.
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        String message = error.getMessage();
                        Toast.makeText(activity, KycActivity.translate(message != null ? message : "Unable to submit. Please try again."), 1).show();
                    }
                }
                break;
            }
            default: {
                int flags = KycActivity.FLAG_NONE;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity.bodyContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("body");
                        throw null;
                    }
                    // Every render starts from an empty body, so repeated loads do not stack
                    // views.
                    activity.bodyContainer.removeAllViews();
                    if (!(result instanceof Failure)) {
                        JSONObject jsonObject = (JSONObject) result;
                        // optString returns an empty string when the key is missing; that matches
                        // neither list and leads to the form.
                        String status = jsonObject.optString("kyc_status");
                        // The first three statuses count as verified and the last two as under
                        // review; all five show the summary instead of the form.
                        boolean submitted = ((List<String>) CollectionsKt.listOf(new String[]{"approved", "verified", "success", "pending", "in_review"})).contains(status);
                        if (!submitted) {
                            // A rejected status adds an action heading and the server's
                            // rejection_reason above the same form a first-time user sees.
                            boolean rejected = Intrinsics.areEqual(status, "rejected");
                            if (rejected) {
                                activity.addLabel("Action needed", 20.0f);
                                String rejectionReason = jsonObject.optString("rejection_reason");
                                activity.addLabel(rejectionReason, 14.0f).setText(jsonObject.optString("rejection_reason"));
                            }
                            String fullName = jsonObject.optString("full_name");
                            activity.addLabel("Complete your KYC", 24.0f);
                            activity.addLabel("Account holder", 14.0f);
                            activity.addLabel(fullName, 18.0f).setText(fullName);
                            activity.addLabel("Choose an identity document", 14.0f);
                            RadioGroup radioGroup = new RadioGroup(activity);
                            // Each option pairs the key passed to ClickDispatcher(6, activity,
                            // key) with a translated label; the button whose key equals
                            // activity.documentType starts checked, so an earlier choice survives
                            // a re-render.
                            for (Pair2 option : (List<Pair2>) CollectionsKt.listOf(new Pair2[]{new Pair2("passport", "Passport"), new Pair2("id_card", "Government ID card"), new Pair2("aadhaar", "Aadhaar")})) {
                                String documentKey = (String) option.first;
                                String documentLabel = (String) option.second;
                                RadioButton radioButton = new RadioButton(activity);
                                // Generated ids let the RadioGroup track its single checked button
                                // among the three.
                                radioButton.setId(View.generateViewId());
                                radioButton.setText(KycActivity.translate(documentLabel));
                                radioButton.setTextSize(14.0f);
                                radioButton.setTextColor(Color.rgb(18, 44, 103));
                                radioButton.setMinHeight(activity.dpToPx(48));
                                radioGroup.addView(radioButton);
                                radioButton.setOnClickListener(new ClickDispatcher(6, activity, documentKey));
                                if (Intrinsics.areEqual(documentKey, activity.documentType)) {
                                    radioButton.setChecked(true);
                                }
                            }
                            if (activity.bodyContainer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("body");
                                throw null;
                            }
                            activity.bodyContainer.addView(radioGroup);
                            AppCompatEditText documentNumberField = activity.addInputField("Document number");
                            // The document number is capped at 24 characters.
                            documentNumberField.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(24)});
                            documentNumberField.setInputType(4097);
                            // Stored on the activity so the submission branch can blank it after a
                            // success.
                            activity.firstInputField = documentNumberField;
                            AppCompatEditText panField = activity.addInputField("PAN number (optional)");
                            // The PAN field forces upper case and caps input at 10 characters.
                            panField.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(10)});
                            activity.secondInputField = panField;
                            activity.addLabel("Upload a clear document with all required pages. Use one PDF for multiple pages.", 14.0f);
                            activity.addLabel("JPG, PNG or PDF • 50 KB to 5 MB", 12.0f);
                            // The label shows whether a document is already picked, for example
                            // after a failed submission left documentUri set.
                            activity.primaryButton = activity.addButton(activity.documentUri == null ? "Choose document" : "Document selected • Tap to change", new ClickAction(activity, 0));
                            CheckBox checkBox = new CheckBox(activity);
                            checkBox.setText(KycActivity.translate("I agree to the use of my submitted details and document for identity verification. Aadhaar is optional; I can choose another accepted identity document."));
                            checkBox.setTextSize(13.0f);
                            checkBox.setTextColor(Color.rgb(70, 89, 117));
                            checkBox.setPadding(0, activity.dpToPx(16), 0, activity.dpToPx(8));
                            // With state saving off, the platform does not restore an earlier tick
                            // when the view is recreated, so consent has to be given again.
                            checkBox.setSaveEnabled(false);
                            activity.consentCheckBox = checkBox;
                            if (activity.bodyContainer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("body");
                                throw null;
                            }
                            activity.bodyContainer.addView(checkBox);
                            // secondaryButton is the submit button whose label and enabled state
                            // the submission branch resets; each form render replaces the views
                            // from the previous one.
                            activity.secondaryButton = activity.addButton("Submit for verification", new ClickAction(activity, 1));
                            activity.addLabel("Submitting documents does not approve KYC. Your limit changes after successful verification.", 12.0f);
                        } else {
                            // The statuses pending and in_review fall outside this list and get
                            // the in-progress wording.
                            boolean verified = ((List) CollectionsKt.listOf(new String[]{"approved", "verified", "success"})).contains(status);
                            activity.addLabel(verified ? "KYC verified" : "Verification in progress", 24.0f);
                            activity.addLabel(verified ? "All verification steps completed" : "Your documents are under review", 14.0f);
                            activity.addLabel("Your wallet limit", 14.0f);
                            // The limit is rounded to a whole number and formatted with en-IN
                            // grouping before the rupee sign is prefixed.
                            String limit = NumberFormat.getIntegerInstance(Locale.forLanguageTag("en-IN")).format(jsonObject.optDouble("wallet_limit"));
                            activity.addLabel("₹" + limit, 30.0f);
                            activity.addButton("Refresh status", new ClickAction(activity, 2));
                            activity.addButton("Back to profile", new ClickAction(activity, 3));
                        }
                    }
                    // A failed load fills the body with the error message, or a fallback, and a
                    // Try again button bound to ClickAction(activity, 4).
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        String message = error.getMessage();
                        activity.addLabel(message != null ? message : "Please try again", 14.0f);
                        activity.addButton("Try again", new ClickAction(activity, 4));
                    }
                }
                break;
            }
        }
    }
}
