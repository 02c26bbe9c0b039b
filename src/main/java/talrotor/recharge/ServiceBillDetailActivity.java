/*
 * Shows one bill or recharge before payment and works out the amount to pay. Its values come from
 * LazyValue fields, each built on a BillExtraProvider with an index that selects the value, and
 * onCreate reads them through get() and the getters. onCreate binds the required views and fills
 * the biller, customer, balance and amount cards. It decides from the service type whether the
 * amount is typed in ("dth" and "fasttag") or taken from the bill, and enables the pay button only
 * when an amount can be had. Amounts are long counts of hundredths, parsed by parseAmount and
 * shown by formatAmount. getPayableAmount reads the typed field, so it needs onCreate to have set
 * binding first.
 */
package talrotor.recharge;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import unnamed.BaseActivity;
import unnamed.BillDetailClickListener;
import unnamed.BillExtraProvider;
import unnamed.CodeHelpers;
import unnamed.InsetsListener;
import kotlin.collections.SetsKt;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.ServiceBillDetailBinding;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceBillDetailActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int INIT_MARKER = 0;
    public static final int NO_REQUEST;

    /**
     * Set in onCreate after every required view is found; getPayableAmount reads amountInput
     * through it.
     */
    public ServiceBillDetailBinding binding;
    /**
     * Created in onCreate; supplies the wallet balance shown on the amount card.
     */
    public WalletPrefs walletPrefs;
    /**
     * Read as a String and compared with "dth" and "fasttag". Any other value, null included,
     * makes the screen use the bill's own amount.
     */
    public final LazyValue serviceTypeLazy;
    public final LazyValue categoryLazy;
    public final LazyValue billerNameLazy;
    public final LazyValue billerIdLazy;
    public final LazyValue billDateLazy;
    public final LazyValue dueDateLazy;
    public final LazyValue accountLazy;
    public final LazyValue billerLabelLazy;
    public final LazyValue providerLazy;
    public final LazyValue mobileLazy;
    public final LazyValue customerEmailLazy;
    public final LazyValue customerNameLazy;
    public final LazyValue billNumberLazy;
    public final LazyValue billPeriodLazy;
    /**
     * Read by getAmount, which casts its value to Number, so its provider must yield a numeric
     * value; that value is treated as hundredths.
     */
    public final LazyValue amountLazy;
    /**
     * The payment fields of the bill under the names the payment task (RechargeTask mode 2) reads,
     * from the same extras: the provider's payment (apiconnet) code, the state, the optional
     * fields, and the electricity billing unit, which is the board's first optional field.
     */
    public final LazyValue operatorCode = new LazyValue(new BillExtraProvider(this, 1));
    public final LazyValue state = new LazyValue(new BillExtraProvider(this, 4));
    public final LazyValue optional1 = new LazyValue(new BillExtraProvider(this, 9));
    public final LazyValue optional2 = new LazyValue(new BillExtraProvider(this, 10));
    public final LazyValue optional3 = new LazyValue(new BillExtraProvider(this, 11));
    /**
     * Built with index 9, the same index as optional1 and customerNameLazy.
     */
    public final LazyValue billingUnit = new LazyValue(new BillExtraProvider(this, 9));
    /** The provider's logo URL and (fetch) code, for the receipt. */
    public final LazyValue providerLogoLazy = new LazyValue(new BillExtraProvider(this, 2));
    /**
     * Built with index 0, the same index as billerIdLazy.
     */
    public final LazyValue providerCodeLazy = new LazyValue(new BillExtraProvider(this, 0));
    /**
     * Set once per instance in the constructor, so a re-created activity gets a new value.
     */
    public final String referenceId;

    static {
        NO_REQUEST = 0;
    }

    /**
     * Field initializers with values, operatorCode through providerCodeLazy, run before these
     * statements. The constructor only creates providers and their wrappers, and no get() is
     * called here.
     */
    public ServiceBillDetailActivity() {
        var tmp = new BillExtraProvider(this, 7);
        var tmp5 = new LazyValue(tmp);
        serviceTypeLazy = tmp5;
        tmp = new BillExtraProvider(this, 13);
        tmp5 = new LazyValue(tmp);
        categoryLazy = tmp5;
        tmp = new BillExtraProvider(this, 14);
        tmp5 = new LazyValue(tmp);
        billerNameLazy = tmp5;
        tmp = new BillExtraProvider(this, 0);
        tmp5 = new LazyValue(tmp);
        billerIdLazy = tmp5;
        tmp = new BillExtraProvider(this, 1);
        tmp5 = new LazyValue(tmp);
        billDateLazy = tmp5;
        tmp = new BillExtraProvider(this, 2);
        tmp5 = new LazyValue(tmp);
        dueDateLazy = tmp5;
        tmp = new BillExtraProvider(this, 3);
        tmp5 = new LazyValue(tmp);
        accountLazy = tmp5;
        tmp = new BillExtraProvider(this, 4);
        tmp5 = new LazyValue(tmp);
        billerLabelLazy = tmp5;
        tmp = new BillExtraProvider(this, 5);
        tmp5 = new LazyValue(tmp);
        providerLazy = tmp5;
        tmp = new BillExtraProvider(this, 6);
        tmp5 = new LazyValue(tmp);
        mobileLazy = tmp5;
        tmp = new BillExtraProvider(this, 8);
        tmp5 = new LazyValue(tmp);
        customerEmailLazy = tmp5;
        tmp = new BillExtraProvider(this, 9);
        tmp5 = new LazyValue(tmp);
        customerNameLazy = tmp5;
        tmp = new BillExtraProvider(this, 10);
        tmp5 = new LazyValue(tmp);
        billNumberLazy = tmp5;
        tmp = new BillExtraProvider(this, 11);
        tmp5 = new LazyValue(tmp);
        billPeriodLazy = tmp5;
        tmp = new BillExtraProvider(this, 12);
        tmp5 = new LazyValue(tmp);
        amountLazy = tmp5;
        // The reference is "UTIL-APP-" plus the first 14 of the 32 hex digits of a random UUID.
        // Hyphens are removed first, so all 14 characters are digits or A to F. Example:
        // 3f2a9c1e-7b4d-05aa-9c3b-112233445566 gives UTIL-APP-3F2A9C1E7B4D05, 23 characters in
        // all.
        var randomUUID = UUID.randomUUID().toString();
        randomUUID.getClass();
        randomUUID = StringUtils2.replaceAll(randomUUID, "-", "", false);
        var ref = Locale.US;
        ref.getClass();
        // Locale.US keeps the upper-casing the same whatever the device locale.
        var uppercase2 = randomUUID.toUpperCase(ref);
        uppercase2.getClass();
        // take returns the whole string when it is shorter than 14, but a hyphen-free UUID always
        // has 32 characters, so the length is fixed.
        var returnValue = "UTIL-APP-".concat(StringsKt.take(uppercase2, 14));
        referenceId = returnValue;
    }

    // Amounts are kept in hundredths of the currency unit
    public static String formatAmount(long amount) {
        // Division by 100.0 happens in double, so 125050 becomes 1250.5 and 5 becomes 0.05 before
        // the en-IN currency format is applied.
        return CodeHelpers.currencyFormatFor("en", "IN").format(amount / 100.0);
    }

    /**
     * Turns typed text into hundredths. Commas are removed first, then every character other than
     * a digit or dot. For example, "₹1,250.50" becomes "1250.50", which returns 125050. A minus
     * sign is dropped, so the result is never negative. Text that cannot be parsed, such as "" or
     * "1.2.3", returns 0. The value is rounded to the nearest hundredth, so "12.345" gives 1235.
     * Values that are too large saturate at Long.MAX_VALUE.
     */
    public static long parseAmount(String value) {
        String cleaned = StringUtils2.replaceAll(value, ",", "", false);
        // The pattern is compiled on every call. A leading dot still parses: ".5" gives 50, while
        // a lone "." gives null and so 0.
        Pattern regex = Pattern.compile("[^0-9.]");
        regex.getClass();
        String digits = regex.matcher(cleaned).replaceAll("");
        digits.getClass();
        Double value2 = StringsKt.toDoubleOrNull(digits);
        double value3 = value2 != null ? value2.doubleValue() : 0.0;
        return Math.round(value3 * 100.0);
    }

    /**
     * Called by the framework when this activity is starting or being re-created after destruction.
     *
     * @param savedInstanceState The previously saved state, or null if none exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Counts the cards in the fade-in loop at the end; it is declared here and never reset.
        int index = 0;
        View viewArg = layoutInflater.inflate(2131492916, null, false);
        // idArg always holds the ID being checked, so the failure at the end names the first
        // missing view.
        int idArg = 2131296310;
        TextView view21 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296310);
        if (view21 != null) {
            idArg = 2131296366;
            LinearLayout view2 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131296366);
            if (view2 != null) {
                idArg = 2131296370;
                TextView view3 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296370);
                if (view3 != null) {
                    idArg = 2131296405;
                    ImageView view4 = (ImageView) ViewFinder.findChildViewById(viewArg, 2131296405);
                    if (view4 != null) {
                        idArg = 2131296418;
                        TextView view5 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296418);
                        if (view5 != null) {
                            idArg = 2131296529;
                            TextInputEditText view6 = (TextInputEditText) ViewFinder.findChildViewById(viewArg, 2131296529);
                            if (view6 != null) {
                                idArg = 2131296530;
                                TextInputLayout view7 = (TextInputLayout) ViewFinder.findChildViewById(viewArg, 2131296530);
                                if (view7 != null) {
                                    idArg = 2131296533;
                                    TextView view8 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296533);
                                    if (view8 != null) {
                                        idArg = 2131296556;
                                        LinearLayout view9 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131296556);
                                        if (view9 != null) {
                                            idArg = 2131296617;
                                            TextView view10 = (TextView) ViewFinder.findChildViewById(viewArg, 2131296617);
                                            if (view10 != null) {
                                                idArg = 2131297086;
                                                ScrollView view11 = (ScrollView) ViewFinder.findChildViewById(viewArg, 2131297086);
                                                if (view11 != null) {
                                                    idArg = 2131297099;
                                                    MaterialButton view12 = (MaterialButton) ViewFinder.findChildViewById(viewArg, 2131297099);
                                                    if (view12 != null) {
                                                        idArg = 2131297228;
                                                        TextView view13 = (TextView) ViewFinder.findChildViewById(viewArg, 2131297228);
                                                        if (view13 != null) {
                                                            idArg = 2131297540;
                                                            TextView view14 = (TextView) ViewFinder.findChildViewById(viewArg, 2131297540);
                                                            if (view14 != null) {
                                                                idArg = 2131297549;
                                                                LinearLayout view15 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131297549);
                                                                if (view15 != null) {
                                                                    idArg = 2131297653;
                                                                    LinearLayout view16 = (LinearLayout) ViewFinder.findChildViewById(viewArg, 2131297653);
                                                                    if (view16 != null) {
                                                                        idArg = 2131297674;
                                                                        TextView view17 = (TextView) ViewFinder.findChildViewById(viewArg, 2131297674);
                                                                        if (view17 != null) {
                                                                            // The root must be a ConstraintLayout. The binding
                                                                            // takes the root and seventeen child views
                                                                            // positionally, so their order must match
                                                                            // ServiceBillDetailBinding's constructor.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) viewArg;
                                                                            binding = new ServiceBillDetailBinding(
                                                                                    rootLayout,
                                                                                    view21,
                                                                                    view2,
                                                                                    view3,
                                                                                    view4,
                                                                                    view5,
                                                                                    view6,
                                                                                    view7,
                                                                                    view8,
                                                                                    view9,
                                                                                    view10,
                                                                                    view11,
                                                                                    view12,
                                                                                    view13,
                                                                                    view14,
                                                                                    view15,
                                                                                    view16,
                                                                                    view17
                                                                            );
                                                                            setContentView(rootLayout);
                                                                            // WalletPrefs must exist before getBalance is read
                                                                            // further down.
                                                                            walletPrefs = new WalletPrefs(this, 4);
                                                                            // The toolbar's top padding and the scroll view's
                                                                            // bottom padding are read before the insets listener
                                                                            // is installed. The listener therefore receives the
                                                                            // paddings as the layout set them, not values
                                                                            // already changed by insets.
                                                                            int paddingTop = binding.toolbar.getPaddingTop();
                                                                            int paddingBottom = binding.scrollView.getPaddingBottom();
                                                                            ConstraintLayout root = binding.root;
                                                                            InsetsListener insetListener = new InsetsListener(
                                                                                    this,
                                                                                    paddingTop,
                                                                                    paddingBottom,
                                                                                    7
                                                                            );
                                                                            WeakHashMap tagStore = ViewTagStore.tagMap;
                                                                            ViewCompat.setOnApplyWindowInsetsListener(root, insetListener);
                                                                            // areEqual is a null-safe equality test, so a null
                                                                            // service type gets "Bill Details" instead of
                                                                            // throwing. Only "dth" gets "Recharge Details";
                                                                            // "fasttag" gets "Bill Details".
                                                                            binding.titleText.setText(
                                                                                    WalletHubClient.translateText(
                                                                                            Intrinsics.areEqual(
                                                                                                    getServiceType(),
                                                                                                    "dth"
                                                                                            ) ? "Recharge Details" : "Bill Details"
                                                                                    )
                                                                            );
                                                                            TextView cardSubtitle = binding.subtitleText;
                                                                            StringBuilder builder = new StringBuilder();
                                                                            // The subtitle is the biller name, followed by " • "
                                                                            // and the biller label only when the label is not
                                                                            // blank. Example: name "Biller A" with label "North"
                                                                            // gives "Biller A • North", and a blank label gives
                                                                            // just "Biller A".
                                                                            builder.append(getBillerName());
                                                                            String biller = (String) billerLabelLazy.get();
                                                                            boolean isBlank = StringsKt.isBlank(biller);
                                                                            if (!isBlank) {
                                                                                builder.append(" \u2022 ");
                                                                                biller = (String) billerLabelLazy.get();
                                                                                builder.append(biller);
                                                                            }
                                                                            cardSubtitle.setText(
                                                                                    WalletHubClient.translateText(builder.toString())
                                                                            );
                                                                            // The provider text is set as is, without the
                                                                            // translation used on the other cards.
                                                                            binding.providerText.setText((String) providerLazy.get());
                                                                            TextView accountView = binding.accountText;
                                                                            String normalized = getAccountNumber();
                                                                            // Only accounts longer than four characters are
                                                                            // masked to "•••• " plus their last four. Example:
                                                                            // "1234567890" shows "Account: •••• 7890", while
                                                                            // "1234" shows "Account: 1234". A null account would
                                                                            // throw here on length().
                                                                            boolean isLongAccountNumber = normalized.length() > 4;
                                                                            if (isLongAccountNumber) {
                                                                                normalized = "\u2022\u2022\u2022\u2022 "
                                                                                        .concat(StringsKt.takeLast(normalized, 4));
                                                                            }
                                                                            accountView.setText(
                                                                                    WalletHubClient.translateText(
                                                                                            "Account: ".concat(normalized)
                                                                                    )
                                                                            );
                                                                            String mobileNumber = (String) mobileLazy.get();
                                                                            boolean isMobileBlank = StringsKt.isBlank(mobileNumber);
                                                                            // A blank mobile number or email is shown as "Not
                                                                            // provided" rather than left empty.
                                                                            if (isMobileBlank) {
                                                                                mobileNumber = "Not provided";
                                                                            }
                                                                            binding.mobileText.setText(WalletHubClient.translateText(mobileNumber));
                                                                            String customerEmail = (String) customerEmailLazy.get();
                                                                            boolean isEmailBlank = StringsKt.isBlank(customerEmail);
                                                                            if (isEmailBlank) {
                                                                                customerEmail = "Not provided";
                                                                            }
                                                                            binding.emailText.setText(WalletHubClient.translateText(customerEmail));
                                                                            // The balance is a count of hundredths, formatted
                                                                            // the same way as the bill amount.
                                                                            long currentBalance = walletPrefs.getBalance();
                                                                            binding.walletBalanceText.setText(
                                                                                    WalletHubClient.translateText(
                                                                                            "Available wallet balance: ".concat(
                                                                                                    formatAmount(currentBalance)
                                                                                            )
                                                                                    )
                                                                            );
                                                                            // The same two service types are tested again in
                                                                            // getPayableAmount. Both places must list the same
                                                                            // ones, or getPayableAmount would read the typed
                                                                            // field while it is hidden, or ignore it while it is
                                                                            // shown.
                                                                            boolean isExactPay = SetsKt.setOf(new String[]{
                                                                                    "dth",
                                                                                    "fasttag"
                                                                            }).contains(getServiceType());
                                                                            // For dth and fasttag the amount field is shown (0,
                                                                            // VISIBLE) and the fixed amount text is removed (8,
                                                                            // GONE); for other types it is the reverse.
                                                                            binding.amountInputLayout.setVisibility(isExactPay ? 0 : 8);
                                                                            binding.amountText.setVisibility(!isExactPay ? 0 : 8);
                                                                            TextView billAmount = binding.amountText;
                                                                            long billAmountValue = getAmount();
                                                                            // The fixed amount text is filled even when hidden,
                                                                            // and a zero or negative bill amount shows "Amount
                                                                            // unavailable".
                                                                            boolean hasBillAmount = billAmountValue > 0L;
                                                                            if (hasBillAmount) {
                                                                                billAmountValue = getAmount();
                                                                                billAmount.setText(
                                                                                        WalletHubClient.translateText(
                                                                                                formatAmount(billAmountValue)
                                                                                        )
                                                                                );
                                                                            } else {
                                                                                String unavailableText = "Amount unavailable";
                                                                                billAmount.setText(
                                                                                        WalletHubClient.translateText(unavailableText)
                                                                                );
                                                                            }
                                                                            MaterialButton payButton = binding.payButton;
                                                                            // The button is enabled when the user types the
                                                                            // amount or when the bill has a positive amount.
                                                                            // Example: service "electricity" with amount 0
                                                                            // leaves it disabled and relabeled, while "dth" with
                                                                            // amount 0 stays enabled.
                                                                            isExactPay = isExactPay || (getAmount() > 0L);
                                                                            payButton.setEnabled(isExactPay);
                                                                            // The label is replaced only when the button is
                                                                            // disabled; an enabled button keeps the text from
                                                                            // the layout.
                                                                            boolean buttonEnabled = binding.payButton.isEnabled();
                                                                            if (!buttonEnabled) {
                                                                                binding.payButton.setText(
                                                                                        WalletHubClient.translateText(
                                                                                                "Bill amount unavailable"
                                                                                        )
                                                                                );
                                                                            }
                                                                            ImageView backButton = binding.backButton;
                                                                            // Index 0 handles the back button and index 1 the
                                                                            // pay button; what each one does is decided in
                                                                            // BillDetailClickListener.
                                                                            BillDetailClickListener lambda2 = new BillDetailClickListener(this, 0);
                                                                            backButton.setOnClickListener(lambda2);
                                                                            MaterialButton payButton2 = binding.payButton;
                                                                            BillDetailClickListener lambda = new BillDetailClickListener(this, 1);
                                                                            payButton2.setOnClickListener(lambda);
                                                                            LinearLayout[] cards = new LinearLayout[]{
                                                                                    binding.billerCard,
                                                                                    binding.customerCard,
                                                                                    binding.amountCard
                                                                            };
                                                                            List cardList = CollectionsKt.listOf(cards);
                                                                            // Cards fade and slide in one after another
                                                                            for (Object item : cardList) {
                                                                                int index2 = index + 1;
                                                                                // index turns negative only after counting past
                                                                                // Integer.MAX_VALUE, which three cards never reach;
                                                                                // the check stops a wrapped value being used as a
                                                                                // delay.
                                                                                if (index < 0) {
                                                                                    CollectionsKt.throwIndexOverflow();
                                                                                    throw null;
                                                                                }
                                                                                View viewCard = (LinearLayout) item;
                                                                                viewCard.setAlpha(0.0f);
                                                                                viewCard.setTranslationY(18.0f);
                                                                                viewCard.animate().alpha(1.0f).translationY(0.0f).setStartDelay(
                                                                                        index * 90
                                                                                ).setDuration(300L).start();
                                                                                index = index2;
                                                                            }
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
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns idArg into the
        // resource name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewArg.getResources().getResourceName(idArg)));
    }

    public final String getAccountNumber() {
        // Cast to String, so the provider behind accountLazy must yield a String.
        return (String) accountLazy.get();
    }

    public final long getAmount() {
        // Returns the bill amount in hundredths; onCreate treats zero or less as no amount.
        return ((Number) amountLazy.get()).longValue();
    }

    public final String getBillerName() {
        return (String) billerNameLazy.get();
    }

    /** The provider the bill is paid to, as the payment task names it. */
    public final String getProviderName() {
        return getBillerName();
    }

    public final String getServiceType() {
        return (String) serviceTypeLazy.get();
    }

    /**
     * For dth and fasttag the amount is what was typed, run through parseAmount: "₹499" gives
     * 49900, and an empty field gives 0. For other types it is the bill amount from amountLazy,
     * whatever the hidden field holds. This reads binding, so it must be called only after
     * onCreate has finished.
     */
    public final long getPayableAmount() {
        if (SetsKt.setOf(new String[]{"dth", "fasttag"}).contains(getServiceType())) {
            String text2 = null;
            // getText can return null, which is mapped to an empty string and so to 0.
            Editable text = binding.amountInput.getText();
            if (text != null) {
                text2 = text.toString();
            }
            return parseAmount(text2 == null ? "" : text2);
        }
        return getAmount();
    }
}
