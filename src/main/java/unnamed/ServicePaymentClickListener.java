/*
 * One click handler serves several controls of the service payment screen, picked by the action
 * code. It either closes the activity, validates the form and starts a bill fetch, or opens the
 * provider list. Validation checks state, provider and account number in that order. The first
 * failing field gets an error message, translated when an app context exists, and handling stops
 * there. Every step reads the activity's binding, serviceType, providerDraft and providers fields,
 * so those must be set before a click.
 */
package unnamed;

import talrotor.recharge.ServicePaymentActivity;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServicePaymentClickListener implements View.OnClickListener {
    public final int action;
    public final ServicePaymentActivity activity;

    public ServicePaymentClickListener(ServicePaymentActivity servicePaymentActivity, int i) {
        this.action = i;
        this.activity = servicePaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ServicePaymentActivity servicePaymentActivity = this.activity;
        switch (i) {
            case 0:
                int DEFAULT_FLAG = ServicePaymentActivity.DEFAULT_FLAG;
                // Action 0 just closes the screen.
                servicePaymentActivity.finish();
                return;
            case 1:
                WalletHubClient client = WalletHubClient.instance;
                // Returns without any validation while the activity's loading flag is set.
                if (servicePaymentActivity.loading) {
                    return;
                }
                // Only electricity and broadband need a state; for every other type the state
                // check is skipped.
                Set set = SetsKt.setOf(new ServiceType[]{ServiceType.ELECTRICITY, ServiceType.BROADBAND});
                ServiceType currentType = servicePaymentActivity.serviceType;
                if (currentType == null) {
                    // Kotlin lateinit guard: throws if serviceType was never assigned, so the
                    // throw null after it is never reached. The same guard protects each binding
                    // read below.
                    Intrinsics.throwUninitializedProperty("serviceType");
                    throw null;
                }
                if (set.contains(currentType)) {
                    ServicePaymentBinding servicePaymentBinding = servicePaymentActivity.binding;
                    if (servicePaymentBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    Editable text = servicePaymentBinding.stateInput.getText();
                    // A null or whitespace-only state counts as missing.
                    if (text == null || StringsKt.isBlank(text)) {
                        ServicePaymentBinding servicePaymentBinding2 = servicePaymentActivity.binding;
                        if (servicePaymentBinding2 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        TextInputLayout textInputLayout = servicePaymentBinding2.stateLayout;
                        Context context = WalletHubClient.appContext;
                        // The English text is the fallback when there is no app context or
                        // translate returns null. Every error message below uses the same pattern.
                        String str = "Select state";
                        if (context != null) {
                            String translated = client.translate(context, "Select state");
                            if (translated != null) {
                                str = translated;
                            }
                        }
                        textInputLayout.setError(str);
                        return;
                    }
                }
                ServicePaymentBinding servicePaymentBinding3 = servicePaymentActivity.binding;
                if (servicePaymentBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Clears any earlier state error before the provider check, so a corrected state
                // field stops showing its old message.
                servicePaymentBinding3.stateLayout.setError(null);
                // A provider already chosen in providerDraft is used as is. Otherwise the typed
                // text is matched against each provider's name, ignoring case, and the first match
                // wins; e.g. typed "city power" matches a provider named "City Power".
                ProviderInfo provider = servicePaymentActivity.providerDraft;
                if (provider == null) {
                    Iterator<ProviderInfo> it = servicePaymentActivity.providers.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = it.next();
                        ProviderInfo billerInfo = (ProviderInfo) next;
                        String str2 = billerInfo.name;
                        ServicePaymentBinding servicePaymentBinding4 = servicePaymentActivity.binding;
                        if (servicePaymentBinding4 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Editable text2 = servicePaymentBinding4.providerInput.getText();
                        // The input is re-read on each iteration; a null text matches only a
                        // provider whose name is null.
                        if (StringUtils2.equalsIgnoreCaseNullSafe(str2, text2 != null ? text2.toString() : null)) {
                            found = next;
                            break;
                        }
                    }
                    provider = (ProviderInfo) found;
                }
                ServicePaymentBinding servicePaymentBinding5 = servicePaymentActivity.binding;
                if (servicePaymentBinding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // No draft and no name match means nothing from the providers list was chosen, so
                // the error is shown and no fetch starts.
                if (provider == null) {
                    TextInputLayout textInputLayout2 = servicePaymentBinding5.providerLayout;
                    Context context2 = WalletHubClient.appContext;
                    String str3 = "Select a verified provider";
                    if (context2 != null) {
                        String translated2 = client.translate(context2, "Select a verified provider");
                        if (translated2 != null) {
                            str3 = translated2;
                        }
                    }
                    textInputLayout2.setError(str3);
                    return;
                }
                servicePaymentBinding5.providerLayout.setError(null);
                ServicePaymentBinding servicePaymentBinding7 = servicePaymentActivity.binding;
                if (servicePaymentBinding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                Editable text3 = servicePaymentBinding7.accountInput.getText();
                String str4 = text3 != null ? text3.toString() : null;
                if (str4 == null) {
                    str4 = "";
                }
                // Account text is trimmed; a null input becomes "", which fails both checks below.
                String obj = StringsKt.trim(str4).toString();
                ServiceType serviceType = servicePaymentActivity.serviceType;
                if (serviceType == null) {
                    Intrinsics.throwUninitializedProperty("serviceType");
                    throw null;
                }
                ServiceType serviceType4 = ServiceType.CREDIT_CARD;
                boolean z;
                // Credit cards are checked against the four-digit pattern. Other types accept a
                // trimmed length from 4 to 80 inclusive: 3 characters fail, 4 and 80 pass, 81
                // fails.
                if (serviceType == serviceType4) {
                    z = CodeHelpers.regexMatches("\\d{4}", obj);
                } else {
                    int length = obj.length();
                    z = 4 <= length && length < 81;
                }
                ServicePaymentBinding servicePaymentBinding8 = servicePaymentActivity.binding;
                if (servicePaymentBinding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                if (z) {
                    servicePaymentBinding8.accountLayout.setError(null);
                    ServiceType serviceType2 = servicePaymentActivity.serviceType;
                    if (serviceType2 == null) {
                        Intrinsics.throwUninitializedProperty("serviceType");
                        throw null;
                    }
                    // A valid credit card entry still stops here with a message, and no fetch
                    // thread is started.
                    if (serviceType2 == serviceType4) {
                        servicePaymentActivity.showMessage("Credit card live bill fetch/payment is not active on the server yet. Your wallet has not been debited.");
                        return;
                    }
                    // The loading state is shown first; the fetch then runs on a new background
                    // thread given the activity, the resolved provider and the trimmed account
                    // text.
                    servicePaymentActivity.showLoading("Securely fetching latest bill details...", true);
                    new Thread(new DispatchTask2(servicePaymentActivity, provider, obj, 17)).start();
                    return;
                }
                TextInputLayout textInputLayout3 = servicePaymentBinding8.accountLayout;
                ServiceType serviceType5 = servicePaymentActivity.serviceType;
                if (serviceType5 == null) {
                    Intrinsics.throwUninitializedProperty("serviceType");
                    throw null;
                }
                String str;
                // The error text names the rule that failed: a digit count for credit cards, a
                // generic account message otherwise.
                if (serviceType5 == serviceType4) {
                    str = "Enter exactly 4 digits";
                } else {
                    str = "Enter a valid account number";
                }
                Context context3 = WalletHubClient.appContext;
                if (context3 != null) {
                    String translated3 = client.translate(context3, str);
                    if (translated3 != null) {
                        str = translated3;
                    }
                }
                textInputLayout3.setError(str);
                return;
            default:
                ServicePaymentBinding servicePaymentBinding9 = servicePaymentActivity.binding;
                if (servicePaymentBinding9 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // showDropDown opens the provider input's suggestion list without the user typing
                // anything.
                servicePaymentBinding9.providerInput.showDropDown();
                return;
        }
    }
}
