/*
 * Shows the confirmation step of a mobile recharge. It reads the chosen number, operator, circle
 * and plan from intent extras, settles an order id, and fills a bound layout with those values
 * before payment. onCreate must run first, because it creates the binding and the wallet and
 * session stores that startPayment and the listeners use. It sends users who are not logged in to
 * MainActivity and closes for non-user roles before any view is filled. Every shown label passes
 * through WalletHubClient's translate when an app context is set, and the order id survives
 * recreation through onSaveInstanceState.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import unnamed.UiSupport;
import unnamed.BaseActivity;
import unnamed.BillFetcher;
import unnamed.CharClassifier;
import unnamed.ConfirmClickListener;
import unnamed.EdgeToEdgeHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionUtils2;
import unnamed.MultiCallback;
import unnamed.CodeHelpers;
import unnamed.PaymentCallback;
import unnamed.RechargeApi;
import unnamed.RechargeLayoutBinding;
import unnamed.StringUtils2;
import unnamed.StringUtils;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewDragCallback;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import unnamed.WindowInsetsHelper;
import kotlin.text.StringsKt;

/**
 * The contact and plan fields below are public and mutable. onCreate sets each string field from
 * an extra and stores an empty string when the extra is missing, so later code tests them with
 * isBlank rather than null checks.
 */
public final class MobileRechargeConfirmActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
    public static final int INIT_MARKER = 0;
    public static final int STABILITY = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * Set only in onCreate, after every required child view has been found. Nothing in this class
     * reads it before that point.
     */
    public RechargeLayoutBinding binding;
    /**
     * Source of the wallet balance and wallet id. The balance label in onCreate and the dialog in
     * startPayment both format its balance with formatAmount, so the balance is handled as paise.
     */
    public WalletPrefs walletPrefs;
    /**
     * Session store that onCreate checks for the logged_in flag and the user role before it fills
     * any view.
     */
    public TokenStore sessionPrefs;
    public BillFetcher retryHandler;
    public BillFetcher backHandler;
    /**
     * Must be exactly ten characters for onCreate to build the screen. The check counts characters
     * only and does not test whether they are digits.
     */
    public String selectedNumber;
    public String selectedName;
    public String selectedOperator;
    public String selectedOperatorCode;
    public String selectedCircle;
    public String selectedCircleCode;
    public String planId;
    public String planCategory;
    public String planTitle;
    public String planValidity;
    public String planBenefits;
    public String planDescription;
    public String planRawCode;
    /**
     * Plan price in paise, read with a default of 0. onCreate treats 0 or less as no plan and
     * skips the screen setup; formatAmount divides it by 100 for display.
     */
    public long planAmountPaise;
    /**
     * Starts empty and is replaced in onCreate, so it is never blank once the id step has run.
     * onSaveInstanceState writes whatever value it holds at that time.
     */
    public String orderId = "";

    // Formats an amount in paise as an Indian rupee string.
    public static String formatAmount(long paise) {
        // Dividing by 100.0 instead of 100 keeps the fraction, so 19950 paise becomes 199.5 rather
        // than 199. The formatter returned for the "en", "IN" pair then turns that value into
        // text.
        String formatted = CodeHelpers.currencyFormatFor("en", "IN").format(paise / 100.0);
        return formatted;
    }

    /**
     * Converts density-independent pixels using the display density and truncates toward zero. At
     * density 2.75, 52 dp gives 143 px, and 6 dp gives 16.5, which is stored as 16.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent and without attaching. The result becomes the content view
        // only after every required child below has been found.
        View view = getLayoutInflater().inflate(2131493031, null, false);
        // id always holds the resource id currently being looked up. When a lookup returns null,
        // the exception at the end of the method can then name that exact view.
        int id = 2131296370;
        TextView amountText = (TextView) ViewFinder.findChildViewById(view, 2131296370);
        if (amountText != null) {
            id = 2131296402;
            ShapeableImageView operatorImage = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131296402);
            if (operatorImage != null) {
                id = 2131296405;
                ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
                if (backButton != null) {
                    id = 2131296431;
                    // This child must exist, but only its presence is checked; it is not kept and
                    // is not passed to the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296431) != null) {
                        id = 2131296943;
                        TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131296943);
                        if (nameText != null) {
                            id = 2131297009;
                            TextView numberText = (TextView) ViewFinder.findChildViewById(view, 2131297009);
                            if (numberText != null) {
                                id = 2131297048;
                                TextView operatorText = (TextView) ViewFinder.findChildViewById(view, 2131297048);
                                if (operatorText != null) {
                                    id = 2131297134;
                                    TextView planDetailsText = (TextView) ViewFinder.findChildViewById(view, 2131297134);
                                    if (planDetailsText != null) {
                                        id = 2131297140;
                                        TextView planTitleText = (TextView) ViewFinder.findChildViewById(view, 2131297140);
                                        if (planTitleText != null) {
                                            id = 2131297192;
                                            MaterialButton payButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297192);
                                            if (payButton != null) {
                                                id = 2131297549;
                                                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
                                                if (contentLayout != null) {
                                                    id = 2131297644;
                                                    TextView validityText = (TextView) ViewFinder.findChildViewById(view, 2131297644);
                                                    if (validityText != null) {
                                                        id = 2131297674;
                                                        TextView walletBalanceText = (TextView) ViewFinder.findChildViewById(view, 2131297674);
                                                        if (walletBalanceText != null) {
                                                            ConstraintLayout rootLayout;
                                                            // The inflated root is cast to ConstraintLayout
                                                            // here, so the layout's top element has to be that
                                                            // type or the cast throws.
                                                            binding = new RechargeLayoutBinding(rootLayout = (ConstraintLayout) view, amountText,
                                                                    operatorImage, backButton, nameText, numberText, operatorText,
                                                                    planDetailsText, planTitleText, payButton, contentLayout,
                                                                    validityText, walletBalanceText);
                                                            setContentView(rootLayout);
                                                            // Edge-to-edge handling is applied to the root read
                                                            // back from the binding, which is the same view just
                                                            // set as content.
                                                            ConstraintLayout root = (ConstraintLayout) binding.rootView;
                                                            EdgeToEdgeHelper.apply(root);
                                                            // The stores and handlers are created before the
                                                            // extras are read and before the login check. They
                                                            // therefore exist even when the method finishes
                                                            // early.
                                                            walletPrefs = new WalletPrefs(this, 4);
                                                            sessionPrefs = new TokenStore(this, 1);
                                                            retryHandler = new BillFetcher(this, 1);
                                                            backHandler = new BillFetcher(this);
                                                            // Each string extra falls back to an empty string
                                                            // when absent, so none of these fields is null after
                                                            // this block.
                                                            String number = getIntent().getStringExtra("extra_number");
                                                            selectedNumber = number == null ? "" : number;
                                                            String name = getIntent().getStringExtra("extra_name");
                                                            selectedName = name == null ? "" : name;
                                                            String operator = getIntent().getStringExtra("extra_operator");
                                                            selectedOperator = operator == null ? "" : operator;
                                                            String operatorCode = getIntent().getStringExtra("extra_operator_code");
                                                            selectedOperatorCode = operatorCode == null ? "" : operatorCode;
                                                            String circle = getIntent().getStringExtra("extra_circle");
                                                            selectedCircle = circle == null ? "" : circle;
                                                            String circleCode = getIntent().getStringExtra("extra_circle_code");
                                                            selectedCircleCode = circleCode == null ? "" : circleCode;
                                                            String planIdExtra = getIntent().getStringExtra("extra_plan_id");
                                                            planId = planIdExtra == null ? "" : planIdExtra;
                                                            String category = getIntent().getStringExtra("extra_plan_category");
                                                            planCategory = category == null ? "" : category;
                                                            // A missing amount extra reads as 0, which the plan
                                                            // check further down rejects.
                                                            planAmountPaise = getIntent().getLongExtra("extra_plan_amount_paise", 0L);
                                                            String title = getIntent().getStringExtra("extra_plan_title");
                                                            planTitle = title == null ? "" : title;
                                                            String validity = getIntent().getStringExtra("extra_plan_validity");
                                                            planValidity = validity == null ? "" : validity;
                                                            String benefits = getIntent().getStringExtra("extra_plan_benefits");
                                                            planBenefits = benefits == null ? "" : benefits;
                                                            String description = getIntent().getStringExtra("extra_plan_description");
                                                            planDescription = description == null ? "" : description;
                                                            String rawCode = getIntent().getStringExtra("extra_plan_raw_code");
                                                            planRawCode = rawCode == null ? "" : rawCode;
                                                            // Order id: saved state first, then the intent, else a new random one.
                                                            String order;
                                                            // Saved state wins so that a recreated screen, for
                                                            // example after rotation, keeps the order id written
                                                            // by onSaveInstanceState instead of making a new
                                                            // one.
                                                            if (savedInstanceState != null) {
                                                                order = savedInstanceState.getString("state_order_id");
                                                            } else {
                                                                order = null;
                                                            }
                                                            if (order == null) {
                                                                order = "";
                                                            }
                                                            // A saved id that is blank counts as absent, so the
                                                            // intent's id is tried next. A blank intent id
                                                            // likewise leads to the generation step below.
                                                            if (StringsKt.isBlank(order)) {
                                                                order = getIntent().getStringExtra("extra_order_id");
                                                                if (order == null) {
                                                                    order = "";
                                                                }
                                                            }
                                                            if (StringsKt.isBlank(order)) {
                                                                String uuid = UUID.randomUUID().toString();
                                                                // Worked example:
                                                                // 123e4567-e89b-12d3-a456-426614174000 loses its
                                                                // four hyphens, leaving 32 hex characters. They are
                                                                // uppercased with Locale.US so the result does not
                                                                // depend on the device language.
                                                                String compact = StringUtils2.replaceAll(uuid, "-", "", false);
                                                                Locale locale = Locale.US;
                                                                String upper = compact.toUpperCase(locale);
                                                                // Keeping the first 12 characters turns the example
                                                                // above into MOBI-APP-123E4567E89B, 21 characters in
                                                                // all. resetAfterFailure builds ids the same way.
                                                                order = "MOBI-APP-".concat(StringsKt.take(upper, 12));
                                                            }
                                                            orderId = order;
                                                            // Only a ten-character number, a non-blank plan id
                                                            // and a positive amount reach the login check and
                                                            // the screen setup. Otherwise onCreate returns
                                                            // without filling the views or setting listeners.
                                                            if (selectedNumber.length() == 10) {
                                                                if (!StringsKt.isBlank(planId) && planAmountPaise > 0L) {
                                                                    // The login check comes before any view is filled,
                                                                    // so a user without the logged_in flag never sees
                                                                    // plan details on this screen.
                                                                    if (!sessionPrefs.getFlag("logged_in")) {
                                                                        // CLEAR_TOP together with SINGLE_TOP reuses an
                                                                        // existing MainActivity on the stack, which receives
                                                                        // this intent through onNewIntent, instead of
                                                                        // stacking a new one. The two extras carry the gate
                                                                        // action and the mobile_recharge service id.
                                                                        Intent intent = new Intent(this,
                                                                                MainActivity.class)
                                                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                                                .putExtra("login_gate_action",
                                                                                "open_service")
                                                                                .putExtra("login_gate_service_id",
                                                                                "mobile_recharge");
                                                                        startActivity(intent);
                                                                        // finish followed by return stops the rest of
                                                                        // onCreate, so no listeners are set on a screen that
                                                                        // is closing.
                                                                        finish();
                                                                        return;
                                                                    }
                                                                    // A missing role is treated as USER, so only an
                                                                    // explicit non-user role is turned away with the
                                                                    // warning.
                                                                    UserRole role = sessionPrefs.getRole();
                                                                    if ((role == null ? UserRole.USER : role) != UserRole.USER) {
                                                                        RechargeApi.showWarningSnackbar(this,
                                                                                "Mobile recharge is available for user accounts only.",
                                                                                60);
                                                                        finish();
                                                                        return;
                                                                    }
                                                                    // Window insets are applied to the content layout
                                                                    // rather than to the root, through a MultiCallback
                                                                    // that holds this activity.
                                                                    WindowInsetsHelper.setInsetsListener(binding.contentLayout, new MultiCallback(7, this));
                                                                    WalletHubClient translator = WalletHubClient.instance;
                                                                    // The back button and the pay button share the
                                                                    // ConfirmClickListener type and are told apart by
                                                                    // the integer passed with the activity: 0 here, 1
                                                                    // for the pay button.
                                                                    binding.backButton.setOnClickListener(new ConfirmClickListener(this, 0));
                                                                    ((ShapeableImageView) binding.operatorImage).setImageDrawable(null);
                                                                    // The image is first cleared and given the operator
                                                                    // badge background, sized at 52 dp, with 6 dp
                                                                    // padding. This stays as the final look when no
                                                                    // operator logo is found.
                                                                    View imageView = (ShapeableImageView) binding.operatorImage;
                                                                    imageView.setBackground(UiSupport.operatorBadge(this, selectedOperator, dpToPx(52)));
                                                                    int padding = dpToPx(6);
                                                                    ((ShapeableImageView) binding.operatorImage).setPadding(padding, padding, padding, padding);
                                                                    AppCompatImageView logoView = (ShapeableImageView) binding.operatorImage;
                                                                    int logoRes = CharClassifier.operatorLogo(selectedOperator);
                                                                    // Only a non-zero result replaces the badge. The
                                                                    // logo is set, padding grows to 8 dp, the background
                                                                    // switches to title_distance_bg, and FIT_CENTER
                                                                    // keeps the whole logo inside the bounds.
                                                                    if (logoRes != 0) {
                                                                        logoView.setImageResource(logoRes);
                                                                        int logoPadding = dpToPx(8);
                                                                        ((ShapeableImageView) binding.operatorImage)
                                                                                .setPadding(logoPadding, logoPadding, logoPadding, logoPadding);
                                                                        ((ShapeableImageView) binding.operatorImage)
                                                                                .setBackground(getDrawable(R.drawable.title_distance_bg));
                                                                        ((ShapeableImageView) binding.operatorImage)
                                                                                .setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                                    }
                                                                    // Header shows the contact name, or the operator when the name is missing or just the number.
                                                                    String displayName = StringsKt.trim(selectedName).toString();
                                                                    // The labeled block lets a usable name break
                                                                    // straight out of it. Falling through means the name
                                                                    // was blank or only repeated the number; for
                                                                    // example, name 9876543210 with number 9876543210
                                                                    // shows the operator instead.
                                                                    header: {
                                                                        if (!StringsKt.isBlank(displayName)) {
                                                                            if (!displayName.equals(selectedNumber)) {
                                                                                break header;
                                                                            }
                                                                        }
                                                                        displayName = selectedOperator;
                                                                        if (StringsKt.isBlank(displayName)) {
                                                                            displayName = "Recharge Number";
                                                                        }
                                                                    }
                                                                    // WalletHubClient.appContext is read again before
                                                                    // each label. A translate result replaces the text
                                                                    // only when it is non-null, so with no context or no
                                                                    // translation the original text is shown.
                                                                    Context nameContext = WalletHubClient.appContext;
                                                                    if (nameContext != null) {
                                                                        String translated = translator.translate(nameContext, displayName);
                                                                        if (translated != null) {
                                                                            displayName = translated;
                                                                        }
                                                                    }
                                                                    binding.nameText.setText(displayName);
                                                                    // The number is shown exactly as received, with no
                                                                    // grouping or spacing, apart from any translation.
                                                                    String numberLabel = selectedNumber;
                                                                    Context numberContext = WalletHubClient.appContext;
                                                                    if (numberContext != null) {
                                                                        String translated = translator.translate(numberContext, numberLabel);
                                                                        if (translated != null) {
                                                                            numberLabel = translated;
                                                                        }
                                                                    }
                                                                    binding.numberText.setText(numberLabel);
                                                                    TextView operatorView = (TextView) binding.operatorText;
                                                                    StringBuilder builder = new StringBuilder();
                                                                    builder.append(selectedOperator);
                                                                    // The code is wrapped in parentheses only when it is
                                                                    // non-blank. Operator A, code 12 and circle B give A
                                                                    // (12) - B, while a blank code gives A - B.
                                                                    if (!StringsKt.isBlank(selectedOperatorCode)) {
                                                                        builder.append(" (" + selectedOperatorCode + ")");
                                                                    }
                                                                    String operatorLabel = builder.append(" - ").append(selectedCircle).toString();
                                                                    Context operatorContext = WalletHubClient.appContext;
                                                                    if (operatorContext != null) {
                                                                        String translated = translator.translate(operatorContext, operatorLabel);
                                                                        if (translated != null) {
                                                                            operatorLabel = translated;
                                                                        }
                                                                    }
                                                                    operatorView.setText(operatorLabel);
                                                                    TextView titleView = (TextView) binding.planTitleText;
                                                                    String titleLabel = planTitle;
                                                                    Context titleContext = WalletHubClient.appContext;
                                                                    if (titleContext != null) {
                                                                        String translated = translator.translate(titleContext, titleLabel);
                                                                        if (translated != null) {
                                                                            titleLabel = translated;
                                                                        }
                                                                    }
                                                                    titleView.setText(titleLabel);
                                                                    TextView detailsView = (TextView) binding.planDetailsText;
                                                                    // Category, benefits and description keep this
                                                                    // order, and blank ones are dropped before joining
                                                                    // with " - ", so no empty segment appears. For
                                                                    // example, Data, a blank value and 2GB/day join to
                                                                    // Data - 2GB/day.
                                                                    Iterable parts = CollectionsKt.listOf(new String[]{planCategory, planBenefits, planDescription});
                                                                    ArrayList<String> nonBlankParts = new ArrayList<>();
                                                                    for (Object part : parts) {
                                                                        String text = (String) part;
                                                                        if (!StringsKt.isBlank(text)) {
                                                                            nonBlankParts.add(text);
                                                                        }
                                                                    }
                                                                    String detailsLabel = CollectionUtils2.joinToString(nonBlankParts, " - ", null, 62);
                                                                    Context detailsContext = WalletHubClient.appContext;
                                                                    if (detailsContext != null) {
                                                                        String translated = translator.translate(detailsContext, detailsLabel);
                                                                        if (translated != null) {
                                                                            detailsLabel = translated;
                                                                        }
                                                                    }
                                                                    detailsView.setText(detailsLabel);
                                                                    // The amount label uses the same paise formatting as
                                                                    // the wallet balance label and the pay text in
                                                                    // startPayment.
                                                                    String amountLabel = formatAmount(planAmountPaise);
                                                                    Context amountContext = WalletHubClient.appContext;
                                                                    if (amountContext != null) {
                                                                        String translated = translator.translate(amountContext, amountLabel);
                                                                        if (translated != null) {
                                                                            amountLabel = translated;
                                                                        }
                                                                    }
                                                                    binding.amountText.setText(amountLabel);
                                                                    TextView validityView = (TextView) binding.validityText;
                                                                    String validityLabel = planValidity;
                                                                    // A blank validity is shown as NA, and that text
                                                                    // also goes through translation.
                                                                    if (StringsKt.isBlank(validityLabel)) {
                                                                        validityLabel = "NA";
                                                                    }
                                                                    Context validityContext = WalletHubClient.appContext;
                                                                    if (validityContext != null) {
                                                                        String translated = translator.translate(validityContext, validityLabel);
                                                                        if (translated != null) {
                                                                            validityLabel = translated;
                                                                        }
                                                                    }
                                                                    validityView.setText(validityLabel);
                                                                    TextView balanceView = (TextView) binding.walletBalanceText;
                                                                    // The balance is read once here, and nothing in this
                                                                    // class updates this label after onCreate.
                                                                    String balanceLabel = "Wallet Balance: ".concat(formatAmount(walletPrefs.getBalance()));
                                                                    Context balanceContext = WalletHubClient.appContext;
                                                                    if (balanceContext != null) {
                                                                        String translated = translator.translate(balanceContext, balanceLabel);
                                                                        if (translated != null) {
                                                                            balanceLabel = translated;
                                                                        }
                                                                    }
                                                                    balanceView.setText(balanceLabel);
                                                                    ((MaterialButton) binding.payButton)
                                                                            .setOnClickListener(new ConfirmClickListener(this, 1));
                                                                    // This return marks a completed setup. The return
                                                                    // below is reached when the number or plan checks
                                                                    // fail.
                                                                    return;
                                                                }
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
        // Reached only when a required child view is missing. id holds the last id tried, so the
        // message names the resource that was not found, and the method throws rather than showing
        // a partial screen.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * After a submit that failed, the next Pay starts a new order: a fresh "MOBI-APP-" id in the
     * same form as the one made in onCreate.
     */
    public final void resetAfterFailure() {
        // Uses the same hyphen stripping, uppercasing and 12-character cut as onCreate but skips
        // the saved-state and intent steps, so the current id is always replaced.
        String compact = StringUtils2.replaceAll(UUID.randomUUID().toString(), "-", "", false);
        orderId = "MOBI-APP-".concat(StringsKt.take(compact.toUpperCase(Locale.US), 12));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current id, which may be one made by resetAfterFailure, so recreation keeps
        // the latest order rather than the first one.
        outState.putString("state_order_id", orderId);
    }

    /**
     * Opens the wallet dialog using the wallet id fetched through getOrCreateWalletId. The balance
     * and the plan amount are both formatted from paise, giving a label such as Pay: followed by
     * the formatted amount. The two PaymentCallback objects differ only by the integer passed with
     * this activity.
     */
    public final void startPayment() {
        String walletId = walletPrefs.getOrCreateWalletId();
        ViewDragCallback.createWalletDialog(this, walletId, formatAmount(walletPrefs.getBalance()),
                "Pay: ".concat(formatAmount(planAmountPaise)), new PaymentCallback(this, 0), new PaymentCallback(this, 1));
    }
}
