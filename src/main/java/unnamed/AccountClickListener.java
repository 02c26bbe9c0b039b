/*
 * Handles taps on the bill account screen by kind and, for submit, runs the bill fetch on a
 * background thread. The submit path finds the "account" requirement in the screen's parameters,
 * validates the account field, and reads the three optional fields through readParameter. It then
 * builds a ProviderInfo from the screen's provider holders, sets the screen's fetching flag and
 * calls RechargeApi.fetchBill off the main thread. The result comes back through runOnUiThread,
 * where the flag is cleared and either a translated toast or the bill detail screen follows.
 */
package unnamed;

import talrotor.recharge.ElectricityAccountActivity;
import talrotor.recharge.ServiceBillDetailActivity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import kotlin.text.StringsKt;

/**
 * The bill account screen's controls: 2 back closes it, 1 loads the provider's bill requirements
 * again, 0 checks the account number and the provider's extra fields against those requirements
 * and fetches the bill on a new thread. A fetched bill opens the bill screen with the provider,
 * account and bill details; a failed fetch shows its message and no payment is made.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final ElectricityAccountActivity activity;
    /**
     * Any value other than 1 or 2 is treated as submit.
     */
    public final int kind;

    public AccountClickListener(ElectricityAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ElectricityAccountActivity screen = this.activity;
        if (this.kind == 2) {
            screen.finish();
            return;
        }
        if (this.kind == 1) {
            screen.loadRequirements();
            return;
        }
        // The fetching flag is set before the thread starts and cleared when the result is
        // handled, so repeat taps are dropped while a fetch is outstanding.
        if (screen.isFetching) {
            return;
        }
        ActivityElectricityAccountBinding binding = screen.binding;
        BillParameter accountParameter = null;
        // Only the first parameter keyed "account" is used; if none is listed, validate is given
        // null.
        for (Object item : screen.parameters) {
            if ("account".equals(((BillParameter) item).key)) {
                accountParameter = (BillParameter) item;
                break;
            }
        }
        if (!ElectricityAccountActivity.validate(binding.accountInputLayout, binding.accountInput, accountParameter)) {
            return;
        }
        Editable typed = binding.accountInput.getText();
        // Trimmed so that surrounding spaces are not sent as part of the account number.
        String account = StringsKt.trim(typed == null ? "" : typed.toString()).toString();
        String optional1 = screen.readParameter("optional1", (String) screen.param1Value.get(), binding.optional1Layout, binding.optional1Input);
        String optional2 = screen.readParameter("optional2", (String) screen.param2Value.get(), binding.optional2Layout, binding.optional2Input);
        String optional3 = screen.readParameter("optional3", (String) screen.param3Value.get(), binding.optional3Layout, binding.optional3Input);
        // A null from any readParameter call stops submission before the fetch starts.
        if (optional1 == null || optional2 == null || optional3 == null) {
            return;
        }
        ServiceDetails service = screen.getService();
        String providerName = (String) screen.providerName.get();
        String fetchCode = (String) screen.providerId.get();
        String paymentCode = (String) screen.billerId.get();
        String logoUrl = (String) screen.billerCategory.get();
        String state = (String) screen.categoryLabel.get();
        // The holders are read here on the main thread; the thread and the later intent use these
        // locals, not whatever the holders contain later.
        ProviderInfo provider = new ProviderInfo(providerName, fetchCode, paymentCode, optional1, optional2, optional3, logoUrl);
        // Set before the thread starts, so a second tap during the call meets the isFetching
        // check.
        screen.setFetching(true);
        new Thread(() -> {
            // Runs off the main thread; the result is either the bill details or a failure that
            // Result.exceptionOrNull pulls out below.
            Object result = RechargeApi.fetchBill(service.type, provider, account, screen, optional1, optional2, optional3);
            screen.runOnUiThread(() -> {
                // The screen may have closed while the call ran; in that case nothing is touched,
                // not even the fetching flag.
                if (screen.isFinishing() || screen.isDestroyed()) {
                    return;
                }
                screen.setFetching(false);
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    String message = error.getMessage();
                    // The error's own message is preferred, and the fallback is used only when it
                    // has none; either text goes through translateText.
                    Toast.makeText(screen, WalletHubClient.translateText(message == null
                            ? "Details could not be fetched. No payment was made." : message), Toast.LENGTH_LONG).show();
                    return;
                }
                BillDetails details = (BillDetails) result;
                // Everything the bill screen needs travels as extras, including the three optional
                // values and the state label read from categoryLabel.
                screen.startActivity(new Intent(screen, ServiceBillDetailActivity.class)
                        .putExtra("service_id", service.type)
                        .putExtra("service_label", service.title)
                        .putExtra("provider_name", providerName)
                        .putExtra("fetch_code", fetchCode)
                        .putExtra("payment_code", paymentCode)
                        .putExtra("provider_logo_url", logoUrl)
                        .putExtra("account", account)
                        .putExtra("state", state)
                        .putExtra("customer", details.customer)
                        .putExtra("amount", details.amount)
                        .putExtra("bill_number", details.billNumber)
                        .putExtra("due_date", details.dueDate)
                        .putExtra("status_text", details.statusText)
                        .putExtra("biller_optional_1", optional1)
                        .putExtra("biller_optional_2", optional2)
                        .putExtra("biller_optional_3", optional3));
            });
        }).start();
    }
}
