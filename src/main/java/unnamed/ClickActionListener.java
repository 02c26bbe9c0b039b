/*
 * Routes a view click to one of several behaviours picked by the integer action given at
 * construction, casting the stored target to the type that action expects. Actions 0 to 10 dismiss
 * a Snackbar, clear a list's search text, toggle a dropdown, finish one of five activities, run an
 * Action, flip a password field's masking, or copy a reference to the clipboard; any other value
 * forwards the click to a MaterialButton. A mismatched action and target only shows up as a
 * ClassCastException when the view is clicked.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import talrotor.recharge.HistoryAnalyticsActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.SavedBillersActivity;
import talrotor.recharge.ShieldBiometricActivity;
import talrotor.recharge.profile.KycActivity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick and cannot change after construction.
     */
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ((Snackbar) this.target).dismiss();
                return;
            case 1:
                ListController listController = (ListController) this.target;
                EditText editText = listController.editText;
                // With no field attached the click does nothing, and the list is not refreshed
                // either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Refresh runs after clearing so the list reflects the now-empty text.
                    listController.refresh();
                    return;
                }
                return;
            case 2:
                ((DropdownController) this.target).toggle();
                return;
            case 3:
                Activity historyActivity = (HistoryAnalyticsActivity) this.target;
                int historyState = HistoryAnalyticsActivity.initialValue;
                historyActivity.finish();
                return;
            case 4:
                Activity kycActivity = (KycActivity) this.target;
                int kycState = KycActivity.FLAG_NONE;
                kycActivity.finish();
                return;
            case 5:
                int actionKycState = KycActivity.FLAG_NONE;
                ((Action) this.target).invoke();
                return;
            case 6:
                Activity languageActivity = (LanguageActivity) this.target;
                int languageState = LanguageActivity.initialValue;
                languageActivity.finish();
                return;
            case 7:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) this.target;
                TextView field = passwordToggleDelegate.editText;
                if (field != null) {
                    // The cursor end is captured before swapping the transformation method and
                    // restored afterwards, so toggling visibility keeps the cursor in place; a
                    // value of -1 means no selection and is skipped below.
                    int selectionEnd = field.getSelectionEnd();
                    TextView fieldToCheck = passwordToggleDelegate.editText;
                    // Masked means the current method is a PasswordTransformationMethod; any other
                    // method, or none, counts as visible and gets masked on this click.
                    boolean isHidden = fieldToCheck != null && (fieldToCheck.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView fieldToUpdate = passwordToggleDelegate.editText;
                    if (isHidden) {
                        fieldToUpdate.setTransformationMethod(null);
                    } else {
                        fieldToUpdate.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // Called last so the icon matches the state just applied.
                    passwordToggleDelegate.refreshIconState();
                    return;
                }
                return;
            case 8:
                TextView referenceView = (TextView) this.target;
                // Surrounding whitespace is trimmed, so "  AB12 " is copied as "AB12"; blank text
                // or a lone hyphen or em dash placeholder copies nothing.
                String reference = StringsKt.trim(referenceView.getText().toString()).toString();
                if (StringsKt.isBlank(reference)) {
                    return;
                }
                if (CollectionsKt.listOf(new String[]{"-", "—"}).contains(reference)) {
                    return;
                }
                Object systemService = referenceView.getContext().getSystemService("clipboard");
                // Throws NullPointerException here if no clipboard service is returned.
                systemService.getClass();
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Reference", reference));
                Context toastContext = referenceView.getContext();
                // The toast falls back to the untranslated "Copied" when no application context is
                // set or the translator returns null.
                Context appContext = WalletHubClient.appContext;
                String message = "Copied";
                if (appContext != null) {
                    String translated = WalletHubClient.translator.translate(appContext, "Copied");
                    if (translated != null) {
                        message = translated;
                    }
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(toastContext, message, 0).show();
                return;
            case 9:
                Activity billersActivity = (SavedBillersActivity) this.target;
                int billersState = SavedBillersActivity.NO_REQUEST;
                billersActivity.finish();
                return;
            case 10:
                Activity shieldActivity = (ShieldBiometricActivity) this.target;
                int shieldState = ShieldBiometricActivity.NONE_VALUE;
                shieldActivity.finish();
                return;
            // Any action outside 0 to 10 lands here, so the click is replayed on the target button
            // and that button's own listener runs.
            default:
                ((MaterialButton) this.target).performClick();
                return;
        }
    }

    /**
     * Nothing is checked here; the target's type is only tested by the cast in onClick.
     */
    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
