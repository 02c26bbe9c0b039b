/*
 * Validates the card entry form and hands the bill fetch to a worker thread. Both inputs are
 * trimmed and their old errors cleared before checking, and checking stops at the first failure,
 * so at most one field shows an error. On success the fetch button is disabled and shows a loading
 * label. A Bank built from the screen's code, name and logo URL then travels with the two inputs
 * to ActionTask.
 */
package unnamed;

import talrotor.recharge.CreditCardEntryActivity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The card entry screen's buttons: 0 back closes it; 1 checks the card's last 4 digits and the
 * registered mobile number (ten digits starting 6 to 9), then fetches the card's bill on a new
 * thread (ActionTask kind 0), which opens the bill screen or shows the error.
 */
public final class BillFetchClickListener implements View.OnClickListener {
    public final CreditCardEntryActivity activity;
    public final int kind;

    public BillFetchClickListener(CreditCardEntryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Trims surrounding whitespace and treats a null Editable as "", so " 1234 " is checked as
     * "1234". The view must be an EditText or the cast fails.
     */
    private static String text(View input) {
        Editable editable = ((EditText) input).getText();
        return StringsKt.trim(editable == null ? "" : editable.toString()).toString();
    }

    @Override
    public final void onClick(View view) {
        CreditCardEntryActivity screen = this.activity;
        if (this.kind == 0) {
            screen.finish();
            return;
        }
        RechargeLayoutBinding binding = screen.binding;
        // The binding is set during the screen's setup. A click before then throws
        // UninitializedPropertyAccessException naming "binding", rather than a bare
        // NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Errors are shown on the layouts, not on the inputs, which is why these fields are cast
        // to TextInputLayout.
        TextInputLayout cardLayout = (TextInputLayout) binding.footerLayout;
        TextInputLayout mobileLayout = (TextInputLayout) binding.buttonsLayout;
        String last4 = text(binding.cardNumberInput);
        String mobile = text(binding.mobileInput);
        cardLayout.setError(null);
        mobileLayout.setError(null);
        if (!CodeHelpers.regexMatches("\\d{4}", last4)) {
            cardLayout.setError(WalletHubClient.translateText("Enter the last 4 digits of your card"));
            return;
        }
        // The first digit must be 6 to 9 and nine more digits must follow, so 9876543210 fits and
        // 5876543210 does not.
        if (!CodeHelpers.regexMatches("[6-9]\\d{9}", mobile)) {
            mobileLayout.setError(WalletHubClient.translateText("Enter the 10-digit registered mobile number"));
            return;
        }
        MaterialButton button = (MaterialButton) binding.fetchButton;
        // Disabling the button before the thread starts stops a second tap from launching a
        // parallel fetch.
        button.setEnabled(false);
        LoadingButtons.showLoading(button, "Fetching bill");
        Bank bank = new Bank(screen.getBankCode(), screen.getBankName(), (String) screen.logoUrlProvider.get(), false);
        // A plain new thread keeps the network call off the main thread; kind 0 selects the bill
        // fetch in ActionTask.
        new Thread(new ActionTask((Object) bank, (Object) last4, (Object) mobile, (Object) screen, 0)).start();
    }
}
