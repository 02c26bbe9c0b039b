/*
 * Handles the form's close and submit buttons. Submitting reads the service and issue spinners,
 * the details text and the transaction spinner through the activity's binding. It then builds a
 * ticket body and hands it to an AutoDismissRunnable on a new thread. The binding is re-read at
 * each step, and a null binding throws the uninitialized-property exception. The trimmed details
 * must be at least 5 characters long, or an error is shown on the details field and nothing is
 * sent.
 */
package unnamed;

import talrotor.recharge.SupportTicketFormActivity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Action 0 closes the form; any other action validates the input and submits the ticket.
public final class SupportTicketClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 closes the form, and any other value submits.
     */
    public final int action;
    public final SupportTicketFormActivity activity;

    public SupportTicketClickListener2(SupportTicketFormActivity supportTicketFormActivity, int i) {
        this.action = i;
        this.activity = supportTicketFormActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                int i2 = SupportTicketFormActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            default:
                SupportTicketFormActivity supportTicketFormActivity = this.activity;
                // Stays null when the details field has no text, and becomes the empty string
                // further down.
                String trimmedText = null;
                SupportTicketFormBinding supportTicketFormBinding = supportTicketFormActivity.binding;
                if (supportTicketFormBinding != null) {
                    Object selectedItem = ((Spinner) supportTicketFormBinding.serviceSpinner).getSelectedItem();
                    // A null spinner selection becomes the empty string, so the body never
                    // contains the word null.
                    String service = selectedItem != null ? selectedItem.toString() : null;
                    String empty = "";
                    if (service == null) {
                        service = empty;
                    }
                    SupportTicketFormBinding supportTicketFormBinding2 = supportTicketFormActivity.binding;
                    if (supportTicketFormBinding2 != null) {
                        Object selectedItem2 = ((Spinner) supportTicketFormBinding2.issueSpinner).getSelectedItem();
                        String issue = selectedItem2 != null ? selectedItem2.toString() : null;
                        if (issue == null) {
                            issue = empty;
                        }
                        SupportTicketFormBinding supportTicketFormBinding3 = supportTicketFormActivity.binding;
                        if (supportTicketFormBinding3 != null) {
                            Editable text = ((TextInputEditText) supportTicketFormBinding3.detailsInput).getText();
                            if (text != null) {
                                String rawText = text.toString();
                                if (rawText != null) {
                                    trimmedText = StringsKt.trim(rawText).toString();
                                }
                            }
                            String message = trimmedText != null ? trimmedText : empty;
                            // E.g. "  abc  " trims to "abc", which has length 3 and fails, while
                            // "hello" has length 5 and passes.
                            if (message.length() < 5) {
                                SupportTicketFormBinding supportTicketFormBinding4 = supportTicketFormActivity.binding;
                                if (supportTicketFormBinding4 != null) {
                                    TextInputLayout textInputLayout = (TextInputLayout) supportTicketFormBinding4.detailsLayout;
                                    // The message goes through WalletHubClient.client.translate
                                    // only when appContext is set; if the context or the
                                    // translation is null, the literal text is used.
                                    Context context = WalletHubClient.appContext;
                                    String errorText = "Issue ka short detail likhiye.";
                                    if (context != null) {
                                        String translate = WalletHubClient.client.translate(context, errorText);
                                        if (translate != null) {
                                            errorText = translate;
                                        }
                                    }
                                    textInputLayout.setError(errorText);
                                    return;
                                }
                                // This helper throws UninitializedPropertyAccessException, so the
                                // throw on the next line is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            SupportTicketFormBinding supportTicketFormBinding5 = supportTicketFormActivity.binding;
                            if (supportTicketFormBinding5 != null) {
                                ((TextInputLayout) supportTicketFormBinding5.detailsLayout).setError(null);
                                List<RecentTransaction> list = supportTicketFormActivity.transactionItems;
                                SupportTicketFormBinding supportTicketFormBinding6 = supportTicketFormActivity.binding;
                                if (supportTicketFormBinding6 != null) {
                                    // Spinner position minus one indexes transactionItems, so
                                    // position 2 selects item 1 and the first entry, position 0,
                                    // gives index -1 and no transaction.
                                    RecentTransaction transaction = CollectionUtils2.getOrNull(((Spinner) supportTicketFormBinding6.transactionSpinner).getSelectedItemPosition() - 1, list);
                                    String transactionReference = transaction != null ? transaction.reference : null;
                                    String reference = transactionReference == null ? empty : transactionReference;
                                    // When there is no transaction reference, the
                                    // "support_transaction_ref" intent extra is used, or the empty
                                    // string if that extra is absent.
                                    if (StringsKt.isBlank(reference)) {
                                        String stringExtra = supportTicketFormActivity.getIntent().getStringExtra("support_transaction_ref");
                                        if (stringExtra != null) {
                                            empty = stringExtra;
                                        }
                                        reference = empty;
                                    }
                                    // The body lists Service and Issue, then either the
                                    // transaction's label, reference and details or just a
                                    // non-blank fallback reference, then the user message. If the
                                    // transaction's own reference is blank, the body prints it,
                                    // but the fallback is what goes to the runnable.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("Service: " + service);
                                    sb.append('\n');
                                    sb.append("Issue: " + issue);
                                    sb.append('\n');
                                    if (transaction != null) {
                                        sb.append("Transaction: ".concat(transaction.label));
                                        sb.append('\n');
                                        sb.append("Reference: " + transaction.reference);
                                        sb.append('\n');
                                        sb.append(transaction.details);
                                        sb.append('\n');
                                    } else if (!StringsKt.isBlank(reference)) {
                                        sb.append("Reference: " + reference);
                                        sb.append('\n');
                                    }
                                    sb.append("User message: " + message);
                                    String body = StringsKt.trim(sb.toString()).toString();
                                    // Loading is turned on before the thread starts; the runnable
                                    // receives the service, issue, body and chosen reference.
                                    supportTicketFormActivity.setLoading(true);
                                    new Thread(new AutoDismissRunnable(supportTicketFormActivity, service, issue, body, reference, 3)).start();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
