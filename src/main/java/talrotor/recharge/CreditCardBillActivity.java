/*
 * Shows a credit-card bill and works out how much the user will pay against it. onCreate inflates
 * the layout and builds the view binding only if every required view is present. It closes the
 * screen when the token read through lazyToken is blank. Otherwise it fills the card face, due
 * date and amount rows from the LazyValue fields and attaches the back, proceed, radio-group and
 * text-change listeners. getPayableAmount turns the checked radio button and the custom-amount
 * text into paise, and updateProceedButton puts that figure on the proceed button. Every method
 * reads the shared binding field, so onCreate must set it before any of them runs.
 */
package talrotor.recharge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import unnamed.BillCheckedListener;
import unnamed.BillClickListener;
import unnamed.BillFieldInitializer;
import unnamed.CardStyles;
import unnamed.BaseActivity;
import unnamed.CreditCardBillBinding;
import unnamed.EdgeToEdgeHelper;
import unnamed.ImageExecutor;
import unnamed.LazyValue;
import androidx.core.view.ViewGroupKt;
import unnamed.StringUtils2;
import unnamed.CodeHelpers;
import unnamed.PaddingInsetsListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.StringUtils;
import unnamed.ErrorClearingWatcher;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.ViewTagStore;
import unnamed.WalletPrefs;

public final class CreditCardBillActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_MODE = 0;

    /**
     * Stays null until onCreate has found every required view; each access below checks it and
     * throws UninitializedPropertyAccessException rather than dereferencing null.
     */
    public CreditCardBillBinding binding;
    /**
     * Empty until onCreate copies the non-blank lazyToken value into it; if the token is blank the
     * screen finishes first and this stays empty.
     */
    public String sourceToken;
    /**
     * Assigned in onCreate only after the token check passes, so it is still null whenever the
     * screen finished early.
     */
    public WalletPrefs pendingCallback;

    public final LazyValue lazyToken;
    public final LazyValue cardBrand;
    public final LazyValue cardLabel;
    public final LazyValue cardImageUrl;
    public final LazyValue cardLastFour;
    public final LazyValue cardHolderName;
    public final LazyValue cardNetwork;
    public final LazyValue minimumDue;
    public final LazyValue totalOutstanding;

    /**
     * Built once per activity instance in the initializer below, so each new screen gets a fresh
     * random identifier prefixed with "APP-".
     */
    public final String appSessionId;
    /**
     * The fetched bill's reference and the biller's transaction id, passed by the fetch screen as
     * "cc_bill_reference" and "cc_provider_txn_id"; the payment and a re-verification send them.
     */
    public String billReference = "";
    public final LazyValue providerTxnId = new LazyValue(() -> getIntentExtra("cc_provider_txn_id"));

    {
        // Each bill field gets its own BillFieldInitializer bound to this activity with a distinct
        // index; index 1 is not used for a field and is instead handed to ImageExecutor.load in
        // onCreate.
        lazyToken = new LazyValue(new BillFieldInitializer(this, 0));
        cardBrand = new LazyValue(new BillFieldInitializer(this, 2));
        cardLabel = new LazyValue(new BillFieldInitializer(this, 3));
        cardImageUrl = new LazyValue(new BillFieldInitializer(this, 4));
        cardLastFour = new LazyValue(new BillFieldInitializer(this, 5));
        cardHolderName = new LazyValue(new BillFieldInitializer(this, 6));
        cardNetwork = new LazyValue(new BillFieldInitializer(this, 7));
        minimumDue = new LazyValue(new BillFieldInitializer(this, 8));
        totalOutstanding = new LazyValue(new BillFieldInitializer(this, 9));
        // The random UUID text is passed through StringUtils2.replaceAll with "-" and an empty
        // replacement before the prefix is added; if every dash is removed, the 36-character UUID
        // leaves 32 characters, giving a 36-character id.
        this.appSessionId = "APP-".concat(StringUtils2.replaceAll(UUID.randomUUID().toString(), "-", "", false));
        this.sourceToken = "";
    }

    /**
     * Divides in floating point after the cast, so 150 paise becomes 1.5 rather than a truncated
     * 1, and 123456 becomes 1234.56; the rupee value is then formatted by the currency formatter
     * for language "en" and country "IN".
     */
    public static String formatCurrency(long amountPaise) {
        double rupees = (double) amountPaise / 100.0d;
        return CodeHelpers.currencyFormatFor("en", "IN").format(rupees);
    }

    /**
     * The stored value is cast to String, so the initializer behind cardBrand must produce a
     * String or this throws ClassCastException.
     */
    public final String getCardBrand() {
        return (String) cardBrand.getValue();
    }

    public final String getCardLabel() {
        return (String) cardLabel.getValue();
    }

    /**
     * The stored value only needs to be some Number; longValue() drops any fractional part it
     * carries.
     */
    public final long getMinimumDue() {
        return ((Number) minimumDue.getValue()).longValue();
    }

    public final long getTotalOutstanding() {
        return ((Number) totalOutstanding.getValue()).longValue();
    }

    /**
     * Turns an absent extra (null from getStringExtra) into an empty string, so callers can test
     * with isBlank without a null check.
     */
    public final String getIntentExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * Returns paise chosen by the checked radio button: radioFullAmount yields getMinimumDue,
     * radioMinimumAmount yields the parsed custom text, and any other id, including -1 when
     * nothing is checked, falls through to getTotalOutstanding.
     */
    public final long getPayableAmount() {
        long payable;
        CreditCardBillBinding creditCardBillBinding = binding;
        if (creditCardBillBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Requires onCreate to have built the binding; before that the check above throws instead
        // of returning an amount.
        int checkedRadioButtonId = creditCardBillBinding.amountGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radioFullAmount) {
            payable = getMinimumDue();
        } else if (checkedRadioButtonId == R.id.radioMinimumAmount) {
            CreditCardBillBinding creditCardBillBinding2 = binding;
            if (creditCardBillBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable editableText = creditCardBillBinding2.customAmountInput.getText();
            String input = editableText != null ? editableText.toString() : null;
            if (input == null) {
                input = "";
            }
            // Worked example: "1,234.5" loses its comma to become "1234.5". The regex below keeps
            // only digits and dots, so "₹ 1234.5" is also reduced to "1234.5".
            String withoutCommas = StringUtils2.replaceAll(input, ",", "", false);
            String digitsOnly = Pattern.compile("[^0-9.]").matcher(withoutCommas).replaceAll("");
            digitsOnly.getClass();
            Double parsed = StringsKt.toDoubleOrNull(digitsOnly);
            // Rupees to paise, rounded so amounts like 10.29 are not cut short
            payable = Math.round((parsed != null ? parsed.doubleValue() : 0.0d) * 100.0d);
        } else {
            payable = getTotalOutstanding();
        }
        return payable;
    }

    /**
     * Recomputes the payable amount from the current radio and text state each time it runs, so it
     * must be called again whenever either of them changes.
     */
    public final void updateProceedButton() {
        long payable = getPayableAmount();
        CreditCardBillBinding creditCardBillBinding = binding;
        if (creditCardBillBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A positive amount is appended to the label, for example 50000 paise shows the formatted
        // 500.0; zero, including unparsable custom text, shows the bare "Proceed to Pay".
        creditCardBillBinding.proceedButton.setText(payable > 0 ? CodeHelpers.concatTwo("Proceed to Pay  •  ", formatCurrency(payable)) : "Proceed to Pay");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent and without attaching, so the root is only placed on screen by
        // setContentView once every required view has been found.
        View view = getLayoutInflater().inflate(2131492908, null, false);
        ConstraintLayout root = null;
        // missingId is updated just before each lookup, so when a lookup returns null it still
        // holds the id of that first absent view for the error message below.
        int missingId = 2131296367;
        RadioGroup amountGroup = (RadioGroup) ViewFinder.findChildViewById(view, 2131296367);
        if (amountGroup != null) {
            missingId = 2131296405;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (backButton != null) {
                missingId = 2131296407;
                ImageView cardLogo = (ImageView) ViewFinder.findChildViewById(view, 2131296407);
                if (cardLogo != null) {
                    missingId = 2131296408;
                    TextView cardLabelText = (TextView) ViewFinder.findChildViewById(view, 2131296408);
                    if (cardLabelText != null) {
                        missingId = 2131296443;
                        TextView cardNumberText = (TextView) ViewFinder.findChildViewById(view, 2131296443);
                        if (cardNumberText != null) {
                            missingId = 2131296445;
                            FrameLayout cardContainer = (FrameLayout) ViewFinder.findChildViewById(view, 2131296445);
                            if (cardContainer != null) {
                                missingId = 2131296446;
                                TextView cardHolderText = (TextView) ViewFinder.findChildViewById(view, 2131296446);
                                if (cardHolderText != null) {
                                    missingId = 2131296529;
                                    TextInputEditText customAmountInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131296529);
                                    if (customAmountInput != null) {
                                        missingId = 2131296530;
                                        TextInputLayout customAmountLayout = (TextInputLayout) ViewFinder.findChildViewById(view, 2131296530);
                                        if (customAmountLayout != null) {
                                            missingId = 2131296531;
                                            RadioButton customAmountRadio = (RadioButton) ViewFinder.findChildViewById(view, 2131296531);
                                            if (customAmountRadio != null) {
                                                missingId = 2131296617;
                                                TextView dueDateText = (TextView) ViewFinder.findChildViewById(view, 2131296617);
                                                if (dueDateText != null) {
                                                    missingId = 2131296905;
                                                    TextView minimumDueText = (TextView) ViewFinder.findChildViewById(view, 2131296905);
                                                    if (minimumDueText != null) {
                                                        missingId = 2131296906;
                                                        RadioButton minimumDueRadio = (RadioButton) ViewFinder.findChildViewById(view, 2131296906);
                                                        if (minimumDueRadio != null) {
                                                            missingId = 2131297086;
                                                            // The scroll view is looked up only to confirm it
                                                            // exists; it is not passed into the binding.
                                                            if ((ScrollView) ViewFinder.findChildViewById(view, 2131297086) != null) {
                                                                missingId = 2131297099;
                                                                MaterialButton proceedButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297099);
                                                                if (proceedButton != null) {
                                                                    missingId = 2131297461;
                                                                    TextView headerText = (TextView) ViewFinder.findChildViewById(view, 2131297461);
                                                                    if (headerText != null) {
                                                                        missingId = 2131297549;
                                                                        LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
                                                                        if (topBar != null) {
                                                                            missingId = 2131297595;
                                                                            TextView totalOutstandingText = (TextView) ViewFinder.findChildViewById(view, 2131297595);
                                                                            if (totalOutstandingText != null) {
                                                                                missingId = 2131297596;
                                                                                RadioButton totalOutstandingRadio = (RadioButton) ViewFinder.findChildViewById(view, 2131297596);
                                                                                if (totalOutstandingRadio != null) {
                                                                                    // root is set only when all lookups succeed, so a
                                                                                    // null root afterwards means the chain stopped at
                                                                                    // missingId.
                                                                                    root = (ConstraintLayout) view;
                                                                                    this.binding = new CreditCardBillBinding(root, amountGroup,
                                                                                            backButton, cardLogo, cardLabelText, cardNumberText,
                                                                                            cardContainer, cardHolderText, customAmountInput,
                                                                                            customAmountLayout, customAmountRadio, dueDateText,
                                                                                            minimumDueText, minimumDueRadio, proceedButton, headerText,
                                                                                            topBar, totalOutstandingText, totalOutstandingRadio);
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
            }
        }
        // A required view is missing from the layout
        if (root == null) {
            // Reports the absent view by its resource name and aborts creation, so nothing below
            // runs against a half-built binding.
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        setContentView(root);
        Typeface typeface = EdgeToEdgeHelper.typeface;
        CreditCardBillBinding creditCardBillBinding2 = this.binding;
        if (creditCardBillBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Applied to the root only after setContentView, once the inflated hierarchy is attached
        // to the window.
        EdgeToEdgeHelper.apply(creditCardBillBinding2.root);
        LazyValue lazyValue = this.lazyToken;
        // A blank token ends the screen at once. sourceToken, billReference and pendingCallback
        // then keep their defaults, and no views are filled or listeners attached.
        if (StringsKt.isBlank((String) lazyValue.getValue())) {
            finish();
            return;
        }
        this.sourceToken = (String) lazyValue.getValue();
        // Missing extras become an empty string via getIntentExtra, so billReference is never
        // null.
        this.billReference = getIntentExtra("cc_bill_reference");
        this.pendingCallback = new WalletPrefs(this, 4);
        CreditCardBillBinding creditCardBillBinding3 = this.binding;
        if (creditCardBillBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The top bar's padding from the layout is read here, before the insets listener is
        // installed, and handed to that listener as its starting value.
        int i19 = creditCardBillBinding3.topBar.getPaddingTop();
        CreditCardBillBinding creditCardBillBinding4 = this.binding;
        if (creditCardBillBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PaddingInsetsListener insetsListener = new PaddingInsetsListener(i19, 0, this);
        WeakHashMap viewTags = ViewTagStore.tags;
        ViewCompat.setOnApplyWindowInsetsListener(creditCardBillBinding4.root, insetsListener);
        CreditCardBillBinding creditCardBillBinding5 = this.binding;
        if (creditCardBillBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Map cardStyles = CardStyles.styles;
        // The card background is chosen from both the brand and the label; the same pair is passed
        // to applyCardStyle for the logo below.
        creditCardBillBinding5.cardContainer.setBackground(CardStyles.createCardBackground(this, getCardBrand(), getCardLabel()));
        CreditCardBillBinding creditCardBillBinding6 = this.binding;
        if (creditCardBillBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vCard = creditCardBillBinding6.cardContainer;
        ViewGroup.LayoutParams layoutParams = vCard.getLayoutParams();
        // Height of 164 dp converted to pixels; at density 2.0 this is 328 px, at 2.625 it is
        // 430.5, truncated to 430.
        layoutParams.height = dpToPx(164);
        vCard.setLayoutParams(layoutParams);
        CreditCardBillBinding creditCardBillBinding7 = this.binding;
        if (creditCardBillBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding7.cardContainer.setPadding(dpToPx(18), dpToPx(16), dpToPx(18), dpToPx(16));
        CreditCardBillBinding creditCardBillBinding8 = this.binding;
        if (creditCardBillBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clips children to the outline of the background set above, so card content cannot draw
        // past its shape.
        creditCardBillBinding8.cardContainer.setClipToOutline(true);
        CreditCardBillBinding creditCardBillBinding9 = this.binding;
        if (creditCardBillBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = creditCardBillBinding9.cardLogo;
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        layoutParams2.width = dpToPx(74);
        layoutParams2.height = dpToPx(56);
        imageView.setLayoutParams(layoutParams2);
        CreditCardBillBinding creditCardBillBinding10 = this.binding;
        if (creditCardBillBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardStyles.applyCardStyle(creditCardBillBinding10.cardLogo, getCardBrand(), getCardLabel());
        CreditCardBillBinding creditCardBillBinding11 = this.binding;
        if (creditCardBillBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding11.cardLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        CreditCardBillBinding creditCardBillBinding12 = this.binding;
        if (creditCardBillBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View vCardLabel = creditCardBillBinding12.cardLabelText;
        ViewGroup.LayoutParams layoutParams3 = vCardLabel.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the label spans the card's full width.
        layoutParams3.width = -1;
        vCardLabel.setLayoutParams(layoutParams3);
        CreditCardBillBinding creditCardBillBinding13 = this.binding;
        if (creditCardBillBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding13.cardLabelText.setText(getCardLabel());
        CreditCardBillBinding creditCardBillBinding14 = this.binding;
        if (creditCardBillBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = creditCardBillBinding14.cardNumberText;
        // Only the last four digits are shown after three masked groups; an empty value from the
        // initializer leaves just the masked prefix.
        textView.setText("••••  ••••  ••••  " + (String) this.cardLastFour.getValue());
        CreditCardBillBinding creditCardBillBinding15 = this.binding;
        if (creditCardBillBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = creditCardBillBinding15.cardHolderText;
        String str = (String) this.cardHolderName.getValue();
        // A blank or whitespace-only name is replaced by a generic label before display.
        if (StringsKt.isBlank(str)) {
            str = "Verified Cardholder";
        }
        Locale US = Locale.US;
        US.getClass();
        // Upper-casing with Locale.US keeps the result independent of the device locale, where
        // rules such as Turkish dotted and dotless i would change letters.
        String upperCase = str.toUpperCase(US);
        upperCase.getClass();
        textView2.setText(upperCase);
        ExecutorService executorService = ImageExecutor.executor;
        CreditCardBillBinding creditCardBillBinding16 = this.binding;
        if (creditCardBillBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starts the remote logo load into cardLogo from cardImageUrl, with the index-1
        // BillFieldInitializer passed as the first argument.
        ImageExecutor.load(new BillFieldInitializer(this, 1), null, creditCardBillBinding16.cardLogo, (String) this.cardImageUrl.getValue());
        CreditCardBillBinding creditCardBillBinding17 = this.binding;
        if (creditCardBillBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = creditCardBillBinding17.dueDateText;
        String dueDate = getIntentExtra("cc_due_date");
        // A blank due-date extra is replaced by "Not supplied by provider", so the line never ends
        // with an empty value.
        textView3.setText("Payment due: " + String.valueOf(StringsKt.isBlank(dueDate) ? "Not supplied by provider" : dueDate));
        CreditCardBillBinding creditCardBillBinding18 = this.binding;
        if (creditCardBillBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The amount rows and the radio labels below both use formatCurrency on the same paise
        // values, so they always show matching figures.
        creditCardBillBinding18.minimumDueText.setText("Minimum due                         " + formatCurrency(getMinimumDue()));
        CreditCardBillBinding creditCardBillBinding19 = this.binding;
        if (creditCardBillBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding19.totalOutstandingText.setText("Total outstanding                  " + formatCurrency(getTotalOutstanding()));
        CreditCardBillBinding creditCardBillBinding20 = this.binding;
        if (creditCardBillBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding20.minimumDueRadio.setText("Minimum due  •  " + formatCurrency(getMinimumDue()));
        CreditCardBillBinding creditCardBillBinding21 = this.binding;
        if (creditCardBillBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding21.totalOutstandingRadio.setText("Total outstanding  •  " + formatCurrency(getTotalOutstanding()));
        CreditCardBillBinding creditCardBillBinding22 = this.binding;
        if (creditCardBillBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each preset amount can be chosen only when it is positive; a zero or negative minimum
        // due disables its radio button.
        creditCardBillBinding22.minimumDueRadio.setEnabled(getMinimumDue() > 0);
        CreditCardBillBinding creditCardBillBinding23 = this.binding;
        if (creditCardBillBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding23.totalOutstandingRadio.setEnabled(getTotalOutstanding() > 0);
        // With nothing outstanding, the custom-amount option is selected and its input shown. This
        // happens before the checked-change listener is attached below, so this initial selection
        // raises no callback from it, and the layout is made visible here directly (0 is
        // View.VISIBLE).
        if (getTotalOutstanding() <= 0) {
            CreditCardBillBinding creditCardBillBinding24 = this.binding;
            if (creditCardBillBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            creditCardBillBinding24.customAmountRadio.setChecked(true);
            CreditCardBillBinding creditCardBillBinding25 = this.binding;
            if (creditCardBillBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            creditCardBillBinding25.customAmountLayout.setVisibility(0);
        }
        // Runs after any default selection above, so the button label reflects the radio state the
        // screen opens with.
        updateProceedButton();
        // A non-zero resource id means a bundled logo exists for the brand; zero skips the block
        // and leaves the remote load as the only source.
        int logoRes = CardStyles.getLogoResId(getCardBrand());
        if (logoRes != 0) {
            CreditCardBillBinding creditCardBillBinding26 = this.binding;
            if (creditCardBillBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tags the logo view with "local:" plus the brand, for example "local:visa" for that
            // brand string, alongside the bundled image set next.
            creditCardBillBinding26.cardLogo.setTag("local:" + getCardBrand());
            CreditCardBillBinding creditCardBillBinding27 = this.binding;
            if (creditCardBillBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            creditCardBillBinding27.cardLogo.setImageResource(logoRes);
            CreditCardBillBinding creditCardBillBinding28 = this.binding;
            if (creditCardBillBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The scale type is set again after the bundled image replaces the view's drawable.
            creditCardBillBinding28.cardLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        CreditCardBillBinding creditCardBillBinding29 = this.binding;
        if (creditCardBillBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding29.backButton.setOnClickListener(new BillClickListener(this, 1));
        CreditCardBillBinding creditCardBillBinding30 = this.binding;
        if (creditCardBillBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 0 goes to the proceed button and index 1 to the back button, each
        // BillClickListener bound to this activity.
        creditCardBillBinding30.proceedButton.setOnClickListener(new BillClickListener(this, 0));
        CreditCardBillBinding creditCardBillBinding31 = this.binding;
        if (creditCardBillBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Attached after the initial selection, so later radio changes go through
        // BillCheckedListener while the opening state came from the code above.
        creditCardBillBinding31.amountGroup.setOnCheckedChangeListener(new BillCheckedListener(this));
        CreditCardBillBinding creditCardBillBinding32 = this.binding;
        if (creditCardBillBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        creditCardBillBinding32.customAmountInput.addTextChangedListener(new ErrorClearingWatcher(3, this));
        CreditCardBillBinding creditCardBillBinding33 = this.binding;
        if (creditCardBillBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fade and slide the card in
        Iterator iterator = ViewGroupKt.getChildren(creditCardBillBinding33.cardContainer).iterator();
        while (iterator.hasNext()) {
            View child = (FrameLayout) iterator.next();
            child.setAlpha(0.0f);
            child.setTranslationY(18.0f);
            child.animate().alpha(1.0f).translationY(0.0f).setDuration(350L).start();
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero, so 18 dp at density 1.5 gives
     * 27 px and 74 dp at 2.625 gives 194 px, not 194.25.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
