/*
 * Builds a screen that shows one of three customer policy texts, chosen by the "extra_policy_type"
 * intent extra. onCreate inflates the layout and checks each required child view in a fixed order.
 * If any view is absent, it throws with that view's resource name. Once every view is found, it
 * builds a MoreServicesBinding, selects a PolicyContent, and writes its strings into the bound
 * text views, mostly through WalletHubClient.translateText. It then attaches a
 * PolicyActionListener to each of three buttons. showToast is a separate helper that translates a
 * message through WalletHubClient.translator before showing it.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.Errors;
import androidx.core.view.ViewCompat;
import unnamed.MoreServicesBinding;
import unnamed.MultiCallback;
import unnamed.PolicyActionListener;
import unnamed.PolicyContent;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * The binding and policy fields are filled only inside onCreate, so every member that reads them
 * depends on onCreate having completed without throwing.
 */
public final class PolicyDetailActivity extends BaseActivity {

    public static final int STABILITY = 0;

    /**
     * Assigned once, after every required view lookup in onCreate has succeeded; it stays null if
     * the layout check throws.
     */
    public MoreServicesBinding binding;
    /**
     * Holds the PolicyContent picked from the intent extra, and its fields feed the title,
     * subtitle, summary, highlights, details and note views; it is kept on the activity so it
     * remains reachable after onCreate returns.
     */
    public PolicyContent currentPolicy;

    /**
     * Translation needs both WalletHubClient.appContext and WalletHubClient.translator, and either
     * a missing context or a null translation leaves the caller's message unchanged.
     */
    public final void showToast(String message) {
        // When no application context has been stored yet, the translator is skipped entirely and
        // the original message goes straight into the toast.
        Context ctx = WalletHubClient.appContext;
        String translated = ctx != null
                ? WalletHubClient.translator.translate(ctx, message)
                : message;

        // Falls back to the untranslated text
        if (translated == null) translated = message;

        // The toast uses this activity as its context, not WalletHubClient.appContext, so it shows
        // even when translation was skipped.
        Toast.makeText(this, translated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The superclass setup runs before inflation, so the layout inflater and window are ready
        // when the view tree is built.
        super.onCreate(savedInstanceState);

        // The view is inflated with no parent and without attaching, so it only becomes visible
        // later through setContentView; until then, lookups search only this detached tree.
        View view = getLayoutInflater().inflate(2131493027, null, false);
        // missingId always holds the ID of the view about to be looked up, so if a lookup fails,
        // the ID left behind names that exact view in the exception at the end.
        int missingId = 2131296405;
        // Each lookup sits inside the success branch of the previous one, so the first missing
        // view stops the chain; for example, if the header icon is found but the header text is
        // not, missingId is left at 2131296427 and that resource name is reported.
        ImageView headerIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
        if (headerIcon != null) {
            missingId = 2131296427;
            TextView headerText = (TextView) ViewFinder.findChildViewById(view, 2131296427);
            if (headerText != null) {
                missingId = 2131296430;
                // This child only has to exist; it is not kept or passed into the binding, but its
                // absence still fails the screen.
                if (ViewFinder.findChildViewById(view, 2131296430) != null) {
                    missingId = 2131296513;
                    MaterialButton primaryButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296513);
                    if (primaryButton != null) {
                        missingId = 2131297029;
                        MaterialButton secondaryButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297029);
                        if (secondaryButton != null) {
                            missingId = 2131297141;
                            TextView sectionTitle = (TextView) ViewFinder.findChildViewById(view, 2131297141);
                            if (sectionTitle != null) {
                                missingId = 2131297142;
                                TextView sectionSubtitle = (TextView) ViewFinder.findChildViewById(view, 2131297142);
                                if (sectionSubtitle != null) {
                                    missingId = 2131297143;
                                    TextView sectionSummary = (TextView) ViewFinder.findChildViewById(view, 2131297143);
                                    if (sectionSummary != null) {
                                        missingId = 2131297470;
                                        TextView highlightsText = (TextView) ViewFinder.findChildViewById(view, 2131297470);
                                        if (highlightsText != null) {
                                            missingId = 2131297484;
                                            TextView noteText = (TextView) ViewFinder.findChildViewById(view, 2131297484);
                                            if (noteText != null) {
                                                missingId = 2131297540;
                                                TextView detailsText = (TextView) ViewFinder.findChildViewById(view, 2131297540);
                                                if (detailsText != null) {
                                                    missingId = 2131297549;
                                                    // The content layout is the one child that is both
                                                    // stored in the binding and later given a
                                                    // window-insets listener.
                                                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
                                                    if (contentLayout != null) {
                                                        missingId = 2131297550;
                                                        // This last check, like the one above, requires the
                                                        // view to exist without storing it; passing it is
                                                        // the only route to the binding code below.
                                                        if (ViewFinder.findChildViewById(view, 2131297550) != null) {
                                                            // The cast assumes the layout's root element is a
                                                            // ConstraintLayout; a different root type would
                                                            // throw ClassCastException here rather than the
                                                            // missing-view error.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // The binding receives the root plus eleven found
                                                            // children; the code below reads them back through
                                                            // binding fields such as titleView and backButton
                                                            // rather than through the local variables.
                                                            binding = new MoreServicesBinding(root, headerIcon, headerText,
                                                                    primaryButton, secondaryButton, sectionTitle,
                                                                    sectionSubtitle, sectionSummary, highlightsText,
                                                                    noteText, detailsText, contentLayout);
                                                            // The root becomes visible only after every required
                                                            // child has been confirmed, so a partly broken
                                                            // layout is never shown.
                                                            setContentView(root);

                                                            // Kept as a final local so the insets listener is
                                                            // attached to the same layout object stored in the
                                                            // binding.
                                                            final LinearLayout content = binding.contentLayout;

                                                            // A MultiCallback built with code 15 and this
                                                            // activity is the listener that receives window
                                                            // insets for the content layout.
                                                            MultiCallback insetsCallback = new MultiCallback(15, this);
                                                            WeakHashMap viewMap = ViewTagStore.viewMap;
                                                            // ViewCompat routes the listener through the
                                                            // compatibility layer, so it also works on API
                                                            // levels without the platform listener method.
                                                            ViewCompat.setOnApplyWindowInsetsListener(content, insetsCallback);

                                                            // getStringExtra returns null when the intent
                                                            // carries no such extra, which the next check turns
                                                            // into an empty string so the equals calls below
                                                            // cannot hit a null receiver.
                                                            String policyType = getIntent().getStringExtra("extra_policy_type");
                                                            if (policyType == null) {
                                                                policyType = "";
                                                            }

                                                            // Only the exact, case-sensitive values "terms" and
                                                            // "refund" select the first two texts; any other
                                                            // value falls through to the privacy text, for
                                                            // example no extra → null → "" → privacy, and
                                                            // "Terms" with a capital letter also → privacy.
                                                            currentPolicy = policyType.equals("terms") ? new PolicyContent(
                                                                    "Terms & Conditions",
                                                                    "Service Rules",
                                                                    "Customer-facing operational terms for recharge, DMT, AEPS, BBPS, utility payments, wallet-related flows, offers, and support channels.",
                                                                    "Service use, partner dependency, KYC rules, restricted activity, and grievance handling.",
                                                                    "A transaction should be treated as complete only after final confirmation from the relevant bank, network, biller, or authorised partner.",
                                                                    "Regulatory Notice\n" +
                                                                    "This page is a customer summary and should be read together with applicable partner-bank terms, operator conditions, settlement network rules, and statutory requirements.\n\n" +
                                                                    "1. Service scope\n" +
                                                                    "The app may provide access to recharge, bill payment, BBPS-supported collections, utility payments, DMT, AEPS-related customer journeys, wallet-linked experiences, offers, referral benefits, and support tools. Availability may vary by partner, geography, risk controls, business rules, and regulatory restrictions.\n\n" +
                                                                    "2. Partner model disclosure\n" +
                                                                    "Unless expressly stated otherwise for a specific feature, the app should be understood as a technology and service interface working with authorised banks, payment system participants, billers, or regulated partners. Final execution, settlement, reversal, and exception handling may depend on the relevant participant in the transaction chain.\n\n" +
                                                                    "3. Completion of a transaction\n" +
                                                                    "A transaction is not treated as final only because a request was initiated on the app. Final status depends on the relevant bank, switch, sponsor bank, BBPS participant, operator, biller, AEPS/DMT partner, or other authorised participant.\n\n" +
                                                                    "4. Customer obligations\n" +
                                                                    "Customers must provide accurate details, use only their own authorised account or payment credentials, and verify mobile number, beneficiary, biller, amount, and reference before confirming a transaction.\n\n" +
                                                                    "5. Security responsibility\n" +
                                                                    "Customers must not share OTP, MPIN, UPI PIN, Aadhaar OTP, card details, CVV, or device control with any person claiming to be support, bank, regulator, or government representative.\n\n" +
                                                                    "6. KYC, AML and lawful use\n" +
                                                                    "Services may be subject to customer due diligence, fraud monitoring, transaction review, velocity checks, sanctions screening, suspicious activity checks, and other compliance obligations under applicable law and partner requirements.\n\n" +
                                                                    "7. Right to hold, reject, or restrict\n" +
                                                                    "We or our partners may pause, reject, reverse, hold, or restrict a transaction, service, or account action where required for security, reconciliation, legal compliance, chargeback, dispute review, fraud control, or network instructions.\n\n" +
                                                                    "8. Receipts, logs, and records\n" +
                                                                    "Customers should preserve receipts, order IDs, transaction IDs, and complaint references. Internal records, audit logs, and partner confirmations may be relied upon for dispute review and reconciliation.\n\n" +
                                                                    "9. Offers and rewards\n" +
                                                                    "Promotional rewards, coupons, cashback, and referral credits are subject to campaign rules. They may be withheld, reversed, or expired in cases of duplication, abuse, fraud indicators, self-referral, or ineligible activity.\n\n" +
                                                                    "10. Grievances and escalation\n" +
                                                                    "Grievances should first be raised through the official app or support channels with the transaction reference. Where the transaction falls under a specific network flow, escalation may then be governed by the relevant partner bank, payment system participant, network complaint process, and statutory ombudsman route where applicable."
                                                            ) : policyType.equals("refund") ? new PolicyContent(
                                                                    "Refund Policy",
                                                                    "Refund & Escalation",
                                                                    "Professional refund and grievance summary aligned to RBI failed transaction rules, NPCI complaint routes, BBPS complaint handling, and partner settlement workflows.",
                                                                    "Failed debit timelines, complaint routes, settlement dependency, and escalation guidance.",
                                                                    "Keep your registered mobile number, transaction ID, amount, date, time, and beneficiary or biller details ready before raising a complaint.",
                                                                    "Regulatory Notice\n" +
                                                                    "This page is an indicative customer summary. Actual reversal, compensation, and complaint handling depends on the relevant authorised payment system, partner bank, system participant role, and applicable law.\n\n" +
                                                                    "1. Failed transaction first step\n" +
                                                                    "If an amount is debited but the service, beneficiary credit, or merchant confirmation is not visible, first verify the transaction status in the app receipt/history and then raise a complaint with the transaction reference.\n\n" +
                                                                    "2. RBI failed transaction framework\n" +
                                                                    "RBI has prescribed harmonised turnaround time and compensation rules for failed transactions across authorised payment systems. Where the applicable flow falls under that framework:\n" +
                                                                    "- credit-push failures such as IMPS / UPI beneficiary non-credit are generally subject to T + 1 day outer timelines\n" +
                                                                    "- UPI merchant, card merchant, PoS, e-commerce, AEPS merchant-confirmation and similar cases may be subject to T + 5 day outer timelines\n" +
                                                                    "- compensation, where applicable under the framework, is required to be credited suo motu and may run at Rs.100 per day beyond the prescribed outer limit\n\n" +
                                                                    "3. AEPS and Aadhaar-based transactions\n" +
                                                                    "For AEPS or Aadhaar-enabled flows, complaint handling, credit adjustment, and settlement review may depend on the acquirer, issuer, sponsor, and network participants involved in the transaction chain.\n\n" +
                                                                    "4. BBPS and utility bill disputes\n" +
                                                                    "For BBPS-supported bill payments, complaint registration, complaint tracking, and receipt/reference preservation are essential. Complaint handling may involve the customer-side operating unit, biller-side participant, agent institution, biller, or the central unit workflow, as applicable.\n\n" +
                                                                    "5. UPI and network escalation\n" +
                                                                    "As per NPCI's customer grievance flow for UPI, unresolved complaints may escalate in sequence through the PSP Bank, then the customer's account-holding bank, and then NPCI, in the applicable order. RBI's Integrated Ombudsman route may be available where applicable after prescribed redress stages.\n\n" +
                                                                    "6. Settlement dependency and exceptions\n" +
                                                                    "Certain reversals may remain pending until confirmation is received from the relevant partner, acquiring participant, issuer, biller, merchant, or network. Complex exception cases, beneficiary disputes, or suspected fraud reviews may require additional verification before final closure.\n\n" +
                                                                    "7. Unauthorised transactions\n" +
                                                                    "Unauthorised activity must be reported immediately through official support and bank or issuer channels. Where a payment instrument is governed by a specific RBI customer protection framework, customer liability, temporary credit handling, and issuer obligations will be determined under that framework.\n\n" +
                                                                    "8. Documentation required\n" +
                                                                    "Keep the following ready:\n" +
                                                                    "- registered mobile number\n" +
                                                                    "- order ID / transaction ID / complaint reference number\n" +
                                                                    "- amount\n" +
                                                                    "- date and time\n" +
                                                                    "- biller / operator / beneficiary details\n" +
                                                                    "- issue summary and screenshots, where available\n\n" +
                                                                    "9. Non-cash and promotional components\n" +
                                                                    "Reward points, coupons, promotional credits, and campaign-linked benefits are not automatically cash refundable unless the applicable campaign or published policy expressly allows it."
                                                            ) : new PolicyContent(
                                                                    "Privacy Policy",
                                                                    "Data Protection",
                                                                    "Customer-facing privacy summary aligned to the Digital Personal Data Protection Act, 2023 and applicable operational requirements.",
                                                                    "Collection, consent, partner sharing, retention, rights, and account safety.",
                                                                    "Use only official support channels before sharing account details, identity documents, or transaction references.",
                                                                    "Regulatory Notice\n" +
                                                                    "This page is a customer summary. Final rights and obligations depend on applicable law, network rules, regulated partner requirements, and the published business policy of the service provider.\n\n" +
                                                                    "1. Lawful purpose and notice\n" +
                                                                    "We process digital personal data only for lawful purposes connected to onboarding, authentication, service delivery, transaction processing, security, dispute handling, audit, and compliance.\n\n" +
                                                                    "2. Data collected\n" +
                                                                    "Depending on the service, we may process:\n" +
                                                                    "- name, mobile number, email, and address details\n" +
                                                                    "- device identifiers, login/session data, IP and security logs\n" +
                                                                    "- transaction details, receipts, references, complaint records, and support communications\n" +
                                                                    "- KYC-related data where a regulated flow or partner requirement makes it necessary\n\n" +
                                                                    "3. Data sharing\n" +
                                                                    "Data may be shared on a need-to-know basis with regulated banks, sponsor banks, payment system participants, BBPS participants, NPCI/NBBL-connected flows, billers, operators, fraud-monitoring vendors, and lawfully authorised agencies where required.\n\n" +
                                                                    "4. Consent and permissions\n" +
                                                                    "Contacts, camera, location, notifications, and storage access should only be used for the specific feature requested by the customer. Sensitive payment actions should not be carried out without clear customer initiation or consent.\n\n" +
                                                                    "5. Security controls\n" +
                                                                    "We may use MPIN, biometric preference controls, encrypted local storage, session protection, device binding, logging, and risk monitoring to secure digital payment journeys. Transaction controls may also be subject to additional factor authentication and partner-side security rules where applicable.\n\n" +
                                                                    "6. Retention and compliance\n" +
                                                                    "Personal and transaction records may be retained for grievance handling, reconciliation, fraud risk management, audit, taxation, and other legal or regulatory requirements for the applicable retention period.\n\n" +
                                                                    "7. Data principal rights\n" +
                                                                    "Subject to applicable law and service conditions, customers may request access, correction, account closure support, or other privacy-related assistance through the official support channel.\n\n" +
                                                                    "8. Breach handling\n" +
                                                                    "If a material personal data or account security issue is identified, handling will be subject to applicable law, contractual requirements, internal response processes, and any mandatory reporting obligations."
                                                            );

                                                            ((TextView) binding.headerView).setText(WalletHubClient.translateText(
                                                                    "Customer Protection"
                                                            ));

                                                            // The title, subtitle, summary, highlights and
                                                            // details are each passed through
                                                            // WalletHubClient.translateText before display, as
                                                            // is the fixed "Customer Protection" header above.
                                                            binding.titleView.setText(WalletHubClient.translateText(
                                                                    currentPolicy.title
                                                            ));

                                                            // The subtitle follows the same translate-then-set
                                                            // pattern, so its displayed language matches the
                                                            // title's.
                                                            binding.subtitleView.setText(WalletHubClient.translateText(
                                                                    currentPolicy.subtitle
                                                            ));

                                                            // The summary string can be long, and the whole
                                                            // string goes to the translator in one call rather
                                                            // than sentence by sentence.
                                                            binding.summaryView.setText(WalletHubClient.translateText(
                                                                    currentPolicy.summary
                                                            ));

                                                            // The highlights text is set the same way; an empty
                                                            // highlights string still replaces whatever text the
                                                            // layout defined.
                                                            binding.highlightsView.setText(WalletHubClient.translateText(
                                                                    currentPolicy.highlights
                                                            ));

                                                            // The details text holds the numbered sections
                                                            // joined with "\n" and "\n\n", so the line and
                                                            // paragraph breaks come from the string itself, not
                                                            // from the layout.
                                                            binding.detailsView.setText(WalletHubClient.translateText(
                                                                    currentPolicy.details
                                                            ));

                                                            ((TextView) binding.noteView).setText(currentPolicy.note);

                                                            // All three buttons use the same
                                                            // PolicyActionListener class with this activity, and
                                                            // the integer argument (0, 1 or 2) differs per
                                                            // button.
                                                            binding.backButton.setOnClickListener(new PolicyActionListener(this, 0));

                                                            ((MaterialButton) binding.primaryButton)
                                                                    .setOnClickListener(new PolicyActionListener(this, 1));

                                                            ((MaterialButton) binding.secondaryButton)
                                                                    .setOnClickListener(new PolicyActionListener(this, 2));
                                                            // Returning here skips the throw at the end of the
                                                            // method, which is reached only when the nested
                                                            // lookups stopped early.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // throwJavaNpe raises a NullPointerException whose message ends with the resource name of
        // missingId, which identifies the first required view the lookup chain failed to find.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
