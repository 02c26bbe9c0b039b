/*
 * Shows a mobile recharge receipt built from the extras of the Intent that started the activity.
 * onCreate inflates the layout and requires every listed child view. It keeps the found views in a
 * ReceiptBinding, then fills each row, hiding rows whose value is blank and showing "-" or another
 * fallback text in the others. showReceipt maps any status to SUCCESS, FAILED or PROCESSING and
 * repaints the title, badge and message; onCreate calls it once before filling the detail rows. A
 * background thread starts only for pending or processing orders, onDestroy clears the alive flag,
 * and shareReceipt sends the card as a picture or, failing that, as text.
 */
package talrotor.recharge;

import unnamed.MultiCallback;
import unnamed.InsetsPaddingListener;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import unnamed.WalletHubClient;
import unnamed.ClickActionListener;
import unnamed.BaseActivity;
import unnamed.DateParser;
import unnamed.ReceiptCardDrawable;
import unnamed.DispatchTask2;
import unnamed.InsetsListener;
import unnamed.NetworkUtils;
import unnamed.CodeHelpers;
import unnamed.PaddingInsetsListener;
import unnamed.ReceiptBinding;
import unnamed.ReceiptClickListener;
import unnamed.CloseUtils;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StatusStyle;
import unnamed.StringUtils;
import unnamed.SupportTicketClickListener3;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import kotlin.text.StringsKt;

/**
 * Keeps its views in binding, which stays null until every required view has been found; each
 * later read of it goes through a null check that throws.
 */
public final class MobileRechargeReceiptActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
    public static final int STABILITY = 0;
    /**
     * Set once, and only after the lookup in onCreate has found every required view; code that
     * reads it before then throws rather than running on missing views.
     */
    public ReceiptBinding binding;
    /**
     * Starts true and is set false only in onDestroy; volatile makes that write from the main
     * thread visible to any other thread that reads the flag.
     */
    public volatile boolean alive = true;

    /**
     * Order matters here: the layout must be bound before any row is filled. showReceipt runs
     * before the detail rows are written, and its call with blank callback and transaction strings
     * leaves those views to the code that follows.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the tree exists only as a detached view
        // until setContentView installs it at the end of the lookup block.
        View view = getLayoutInflater().inflate(2131493033, null, false);
        // Id of the view currently being looked up; reported if it is missing from the layout.
        int missingId;
        // Each lookup first stores its id in missingId and then breaks out of the block if that
        // view is absent. On exit, missingId therefore names the first missing view and binding is
        // still null. For example, if amountText and backIcon are found but callbackStatusText is
        // not, missingId holds callbackStatusText's id and no later lookup runs.
        findViews:
        {
            missingId = 2131296370;
            TextView amountText = (TextView) ViewFinder.findChildViewById(view, 2131296370);
            if (amountText == null) break findViews;
            missingId = 2131296405;
            ImageView backIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (backIcon == null) break findViews;
            missingId = 2131296440;
            TextView callbackStatusText = (TextView) ViewFinder.findChildViewById(view, 2131296440);
            if (callbackStatusText == null) break findViews;
            missingId = 2131296470;
            TextView circleCodeText = (TextView) ViewFinder.findChildViewById(view, 2131296470);
            if (circleCodeText == null) break findViews;
            missingId = 2131296539;
            TextView dateTimeText = (TextView) ViewFinder.findChildViewById(view, 2131296539);
            if (dateTimeText == null) break findViews;
            missingId = 2131296575;
            MaterialButton primaryButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296575);
            if (primaryButton == null) break findViews;
            missingId = 2131296577;
            MaterialButton secondaryButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296577);
            if (secondaryButton == null) break findViews;
            missingId = 2131296757;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131296757);
            if (titleText == null) break findViews;
            missingId = 2131297009;
            TextView numberText = (TextView) ViewFinder.findChildViewById(view, 2131297009);
            if (numberText == null) break findViews;
            missingId = 2131297047;
            TextView operatorInitialText = (TextView) ViewFinder.findChildViewById(view, 2131297047);
            if (operatorInitialText == null) break findViews;
            missingId = 2131297049;
            TextView operatorCodeText = (TextView) ViewFinder.findChildViewById(view, 2131297049);
            if (operatorCodeText == null) break findViews;
            missingId = 2131297052;
            TextView operatorCircleText = (TextView) ViewFinder.findChildViewById(view, 2131297052);
            if (operatorCircleText == null) break findViews;
            missingId = 2131297053;
            TextView operatorTxnIdText = (TextView) ViewFinder.findChildViewById(view, 2131297053);
            if (operatorTxnIdText == null) break findViews;
            missingId = 2131297060;
            TextView orderIdText = (TextView) ViewFinder.findChildViewById(view, 2131297060);
            if (orderIdText == null) break findViews;
            missingId = 2131297137;
            LinearLayout planRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297137);
            if (planRow == null) break findViews;
            missingId = 2131297138;
            TextView planTitleText = (TextView) ViewFinder.findChildViewById(view, 2131297138);
            if (planTitleText == null) break findViews;
            missingId = 2131297229;
            TextView providerTxnIdText = (TextView) ViewFinder.findChildViewById(view, 2131297229);
            if (providerTxnIdText == null) break findViews;
            missingId = 2131297230;
            LinearLayout providerTxnRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297230);
            if (providerTxnRow == null) break findViews;
            missingId = 2131297238;
            LinearLayout operatorCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131297238);
            if (operatorCard == null) break findViews;
            missingId = 2131297240;
            LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(view, 2131297240);
            if (header == null) break findViews;
            missingId = 2131297241;
            // This view, and several others below, is only checked for presence and not kept in
            // the binding, yet a missing one still stops the screen like any other.
            if ((ImageView) ViewFinder.findChildViewById(view, 2131297241) == null) break findViews;
            missingId = 2131297242;
            TextView serviceTypeText = (TextView) ViewFinder.findChildViewById(view, 2131297242);
            if (serviceTypeText == null) break findViews;
            missingId = 2131297243;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297243) == null) break findViews;
            missingId = 2131297244;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297244) == null) break findViews;
            missingId = 2131297245;
            ImageView menuIcon = (ImageView) ViewFinder.findChildViewById(view, 2131297245);
            if (menuIcon == null) break findViews;
            missingId = 2131297246;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297246) == null) break findViews;
            missingId = 2131297247;
            ImageView operatorLogo = (ImageView) ViewFinder.findChildViewById(view, 2131297247);
            if (operatorLogo == null) break findViews;
            // The inflated root itself must be a LinearLayout, or this cast throws
            // ClassCastException; this is the view later given to setContentView.
            LinearLayout root = (LinearLayout) view;
            missingId = 2131297249;
            if ((ScrollView) ViewFinder.findChildViewById(view, 2131297249) == null) break findViews;
            missingId = 2131297250;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297250) == null) break findViews;
            missingId = 2131297251;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297251) == null) break findViews;
            missingId = 2131297252;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297252) == null) break findViews;
            missingId = 2131297268;
            TextView statusIcon = (TextView) ViewFinder.findChildViewById(view, 2131297268);
            if (statusIcon == null) break findViews;
            missingId = 2131297301;
            MaterialButton supportTicketButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297301);
            if (supportTicketButton == null) break findViews;
            missingId = 2131297305;
            LinearLayout responseCodeRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297305);
            if (responseCodeRow == null) break findViews;
            missingId = 2131297306;
            TextView responseCodeText = (TextView) ViewFinder.findChildViewById(view, 2131297306);
            if (responseCodeText == null) break findViews;
            missingId = 2131297388;
            TextView serviceRefIdText = (TextView) ViewFinder.findChildViewById(view, 2131297388);
            if (serviceRefIdText == null) break findViews;
            missingId = 2131297397;
            MaterialButton closeButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297397);
            if (closeButton == null) break findViews;
            missingId = 2131297461;
            TextView statusText = (TextView) ViewFinder.findChildViewById(view, 2131297461);
            if (statusText == null) break findViews;
            missingId = 2131297482;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297482) == null) break findViews;
            missingId = 2131297552;
            LinearLayout bottomActions = (LinearLayout) ViewFinder.findChildViewById(view, 2131297552);
            if (bottomActions == null) break findViews;
            // Arguments must follow ReceiptBinding's parameter order; many are TextViews, so
            // swapping two would still compile but put values in the wrong rows.
            this.binding = new ReceiptBinding(root, amountText, backIcon, callbackStatusText, circleCodeText,
                    dateTimeText, primaryButton, secondaryButton, titleText, numberText,
                    operatorInitialText, operatorCodeText, operatorCircleText, operatorTxnIdText, orderIdText,
                    planRow, planTitleText, providerTxnIdText, providerTxnRow,
                    operatorCard, header, serviceTypeText, menuIcon,
                    operatorLogo, statusIcon, supportTicketButton, responseCodeRow,
                    responseCodeText, serviceRefIdText, closeButton, statusText,
                    bottomActions);
            // Content is installed only on this path, so the layout is never shown with a required
            // view missing.
            setContentView(root);
        }
        // binding is null here only when the block was left by a break. throwJavaNpe throws a
        // NullPointerException whose message carries the resource name of missingId, so the
        // failure names the first absent view.
        if (this.binding == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }

        // Every read of binding in this class repeats this check. It throws
        // UninitializedPropertyAccessException naming the field while binding is null, and passes
        // once the lookup above has succeeded.
        ReceiptBinding receiptBinding2 = this.binding;
        if (receiptBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View headerView = receiptBinding2.header;
        // The header's background drawable is given the screen density as a float, read from the
        // header's own resources.
        headerView.setBackground(new ReceiptCardDrawable(headerView.getResources().getDisplayMetrics().density));
        // Looks up, from the root view, the same id the lookup block already required. It installs
        // an insets listener given that view's bottom padding as read now, before any insets have
        // been applied. The null check makes this step skip quietly rather than fail.
        View findViewById = headerView.getRootView().findViewById(2131297249);
        if (findViewById != null) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, new InsetsPaddingListener(findViewById.getPaddingBottom(), 2));
        }
        ReceiptBinding receiptBinding3 = this.binding;
        if (receiptBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LinearLayout bottomActions = receiptBinding3.bottomActions;
        // The bottom action bar gets its own insets listener, constructed with 9 and this
        // activity.
        ViewCompat.setOnApplyWindowInsetsListener(bottomActions, new MultiCallback(9, this));
        // Amount arrives as a long count of paise; a missing extra yields 0, which is then
        // formatted like any other amount.
        long amountPaise = getIntent().getLongExtra("extra_amount_paise", 0);
        // Every string extra below is replaced by an empty string when absent, so the isBlank
        // checks further down treat a missing extra and a blank one the same way.
        String number = getIntent().getStringExtra("extra_number");
        if (number == null) {
            number = "";
        }
        
        String operator = getIntent().getStringExtra("extra_operator");
        if (operator == null) {
            operator = "";
        }
        
        String operatorCode = getIntent().getStringExtra("extra_operator_code");
        if (operatorCode == null) {
            operatorCode = "";
        }
        
        String circle = getIntent().getStringExtra("extra_circle");
        if (circle == null) {
            circle = "";
        }
        
        String circleCode = getIntent().getStringExtra("extra_circle_code");
        if (circleCode == null) {
            circleCode = "";
        }
        
        String planTitle = getIntent().getStringExtra("extra_plan_title");
        if (planTitle == null) {
            planTitle = "";
        }
        
        String rawStatus = getIntent().getStringExtra("extra_status");
        if (rawStatus == null) {
            rawStatus = "";
        }
        
        String orderId = getIntent().getStringExtra("extra_order_id");
        if (orderId == null) {
            orderId = "";
        }
        
        String operatorTxnId = getIntent().getStringExtra("extra_operator_txn_id");
        if (operatorTxnId == null) {
            operatorTxnId = "";
        }
        
        String providerTxnId = getIntent().getStringExtra("extra_provider_txn_id");
        if (providerTxnId == null) {
            providerTxnId = "";
        }
        
        String responseCode = getIntent().getStringExtra("extra_response_code");
        if (responseCode == null) {
            responseCode = "";
        }
        
        String callbackStatus = getIntent().getStringExtra("extra_callback_status");
        if (callbackStatus == null) {
            callbackStatus = "";
        }
        
        String dateTime = getIntent().getStringExtra("extra_date_time");
        if (dateTime == null) {
            dateTime = "";
        }
        
        String serviceRefIdExtra = getIntent().getStringExtra("extra_service_ref_id");
        final String serviceRefId = serviceRefIdExtra == null ? "" : serviceRefIdExtra;
        // A blank status becomes PROCESSING, and any other is upper-cased with Locale.US, so an
        // extra of "pending" becomes "PENDING" and matches the constants tested below. This value,
        // not the mapping inside showReceipt, decides the background refresh and is handed to the
        // support ticket listener.
        final String status = CodeHelpers.toUpperCaseWith(Locale.US, StringsKt.isBlank(rawStatus) ? "PROCESSING" : rawStatus, Locale.US);
        // Paints the status area first. Its empty callback and transaction arguments leave those
        // two views untouched, because showReceipt writes them only when non-blank.
        showReceipt(status, "", "");
        ReceiptBinding receiptBinding4 = this.binding;
        if (receiptBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textView = receiptBinding4.amountText;
        // Divides by 100.0 as a double so the fraction survives: 12345 paise becomes 123.45 before
        // formatting with the currency format for language en, country IN. Integer division by 100
        // would give 123.
        textView.setText(WalletHubClient.translateText(CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0d)));
        ReceiptBinding receiptBinding5 = this.binding;
        if (receiptBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        receiptBinding5.numberText.setText(WalletHubClient.translateText(StringsKt.isBlank(number) ? "-" : number));
        ReceiptBinding receiptBinding6 = this.binding;
        if (receiptBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Joins operator and circle with a middle dot, each replaced by "-" when blank; operator
        // "X" with a blank circle shows "X · -".
        receiptBinding6.operatorCircleText.setText(WalletHubClient.translateText((StringsKt.isBlank(operator) ? "-" : operator) + " \u00b7 " + (StringsKt.isBlank(circle) ? "-" : circle)));
        ReceiptBinding receiptBinding7 = this.binding;
        if (receiptBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        receiptBinding7.serviceTypeText.setText(WalletHubClient.translateText("Mobile Recharge"));
        // Logo lookup tries the operator name first; a result of 0 means no match, so the operator
        // code is tried next. If that also gives 0, a fixed fallback drawable is shown instead.
        Integer valueOf = Integer.valueOf(NetworkUtils.operatorLogoRes(operator));
        if (!(valueOf.intValue() != 0)) {
            valueOf = null;
        }

        int intValue = valueOf != null ? valueOf.intValue() : NetworkUtils.operatorLogoRes(operatorCode);

        ReceiptBinding receiptBinding8 = this.binding;
        if (receiptBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) receiptBinding8.operatorLogo).setImageResource(intValue == 0 ? 2131231250 : intValue);
        ReceiptBinding receiptBinding9 = this.binding;
        if (receiptBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        View view2 = receiptBinding9.operatorCard;
        // Operator card background: a light fill with 16 dp corners and a 1 dp border, converted
        // to pixels by density. At density 3.0 that is a 48 px radius and a 3 px stroke; the int
        // casts truncate, so density 1.5 gives a 1 px stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#EDF6FF"));
        gradientDrawable.setCornerRadius((int) (16.0f * getResources().getDisplayMetrics().density));
        gradientDrawable.setStroke((int) (getResources().getDisplayMetrics().density * 1.0f), Color.parseColor("#CDE3FB"));
        view2.setBackground(gradientDrawable);
        ReceiptBinding receiptBinding10 = this.binding;
        if (receiptBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // 8 and 0 are View.GONE and View.VISIBLE. A blank plan title removes the plan row
        // entirely, while planTitleText is still given "-" further down.
        receiptBinding10.planRow.setVisibility(StringsKt.isBlank(planTitle) ? 8 : 0);
        ReceiptBinding receiptBinding11 = this.binding;
        if (receiptBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        TextView textView2 = receiptBinding11.operatorInitialText;
        // The initial is the first character of the trimmed operator, upper-cased: "  xyz" gives
        // "X". A blank operator has no first character, so "R" is shown.
        Character firstChar = StringsKt.firstOrNull(StringsKt.trim(operator).toString());
        String initial;
        if (firstChar == null
                || (initial = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) {
            initial = "R";
        }
        textView2.setText(WalletHubClient.translateText(initial));
        ReceiptBinding receiptBinding12 = this.binding;
        if (receiptBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding12.planTitleText.setText(WalletHubClient.translateText(StringsKt.isBlank(planTitle) ? "-" : planTitle));
        ReceiptBinding receiptBinding13 = this.binding;
        if (receiptBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding13.operatorCodeText.setText(WalletHubClient.translateText(StringsKt.isBlank(operatorCode) ? "-" : operatorCode));
        ReceiptBinding receiptBinding14 = this.binding;
        if (receiptBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding14.circleCodeText.setText(WalletHubClient.translateText(StringsKt.isBlank(circleCode) ? "-" : circleCode));
        ReceiptBinding receiptBinding15 = this.binding;
        if (receiptBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding15.orderIdText.setText(WalletHubClient.translateText(StringsKt.isBlank(orderId) ? "-" : orderId));
        ReceiptBinding receiptBinding16 = this.binding;
        if (receiptBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // Set without translation, unlike most rows. The row holding it, reached through its
        // parent, is hidden when the id is blank; showReceipt makes that row visible again
        // whenever it receives a non-blank id.
        receiptBinding16.operatorTxnIdText.setText(operatorTxnId);
        ReceiptBinding receiptBinding17 = this.binding;
        if (receiptBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        View view4 = (View) receiptBinding17.operatorTxnIdText.getParent();
        view4.setVisibility(StringsKt.isBlank(operatorTxnId) ? 8 : 0);

        ReceiptBinding receiptBinding18 = this.binding;
        if (receiptBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // The provider row is toggled through its own binding field, while the operator
        // transaction row is reached through its text view's parent; both hide on a blank value.
        receiptBinding18.providerTxnRow.setVisibility(StringsKt.isBlank(providerTxnId) ? 8 : 0);
        ReceiptBinding receiptBinding19 = this.binding;
        if (receiptBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding19.providerTxnIdText.setText(providerTxnId);
        ReceiptBinding receiptBinding20 = this.binding;
        if (receiptBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // Hidden when the response code is blank, but the text is still set below, so an empty
        // string is written into the hidden row.
        receiptBinding20.responseCodeRow.setVisibility(StringsKt.isBlank(responseCode) ? 8 : 0);
        ReceiptBinding receiptBinding21 = this.binding;
        if (receiptBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding21.responseCodeText.setText(WalletHubClient.translateText(responseCode));
        ReceiptBinding receiptBinding22 = this.binding;
        if (receiptBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // Service reference and callback status fall back to explanatory sentences rather than
        // "-", so a missing value still reads as a message.
        receiptBinding22.serviceRefIdText.setText(WalletHubClient.translateText(StringsKt.isBlank(serviceRefId) ? "Not generated" : serviceRefId));
        ReceiptBinding receiptBinding23 = this.binding;
        if (receiptBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding23.callbackStatusText.setText(WalletHubClient.translateText(StringsKt.isBlank(callbackStatus) ? "Live status will update automatically." : callbackStatus));
        ReceiptBinding receiptBinding24 = this.binding;
        if (receiptBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        TextView textView3 = receiptBinding24.dateTimeText;
        // Only a non-blank date string is passed to DateParser.normalizeDate; a blank one is shown
        // as "-" without parsing.
        textView3.setText(WalletHubClient.translateText(!StringsKt.isBlank(dateTime) ? DateParser.normalizeDate(dateTime) : "-"));

        ReceiptBinding receiptBinding25 = this.binding;
        if (receiptBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // The support ticket listener is given the Intent values as read above, including the
        // status as upper-cased here, before showReceipt maps it to one of its three states.
        receiptBinding25.supportTicketButton.setOnClickListener(new SupportTicketClickListener3(orderId, this, serviceRefId, providerTxnId, amountPaise, number, operator, operatorCode, circle, circleCode, planTitle, status, operatorTxnId, responseCode, dateTime));
        // Pending orders are refreshed in the background until the activity is destroyed.
        if ((status.equals("PENDING") || status.equals("PROCESSING")) && !StringsKt.isBlank(orderId)) {
            // The thread is given this activity, the order id, the service reference id and 11. It
            // starts only for these two status values with a non-blank order id, so a status such
            // as SUBMITTED, which showReceipt displays as processing, starts no thread.
            new Thread(new DispatchTask2((Object) this, (Object) orderId, (Object) serviceRefId, 11)).start();
        }

        ReceiptBinding receiptBinding26 = this.binding;
        if (receiptBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        // Back icon, primary button, menu icon, secondary button and close button all share
        // ReceiptClickListener with this activity, told apart by the index 0 to 4 passed to each.
        receiptBinding26.backIcon.setOnClickListener(new ReceiptClickListener(this, 0));
        ReceiptBinding receiptBinding27 = this.binding;
        if (receiptBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding27.primaryButton.setOnClickListener(new ReceiptClickListener(this, 1));
        ReceiptBinding receiptBinding28 = this.binding;
        if (receiptBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding28.menuIcon.setOnClickListener(new ReceiptClickListener(this, 2));
        ReceiptBinding receiptBinding29 = this.binding;
        if (receiptBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        View orderIdView = receiptBinding29.orderIdText;
        // The order id text gets its own listener, given 8 and the order id view itself rather
        // than the activity.
        orderIdView.setOnClickListener(new ClickActionListener(8, orderIdView));
        ReceiptBinding receiptBinding30 = this.binding;
        if (receiptBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding30.secondaryButton.setOnClickListener(new ReceiptClickListener(this, 3));
        ReceiptBinding receiptBinding31 = this.binding;
        if (receiptBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } 

        receiptBinding31.closeButton.setOnClickListener(new ReceiptClickListener( this, 4));
    }

    /**
     * Repaints the status area from status, upper-cased with Locale.US and mapped: SUCCESS and
     * FAILED stay as they are, anything else (PENDING, an empty string) becomes PROCESSING. Each
     * shown string is translated only when an app context exists and a translation comes back;
     * otherwise the English text stays. A blank callbackStatus or operatorTxnId leaves its view
     * unchanged. It ends by styling the status views and passing a receipt key to
     * playReceiptChime.
     */
    public final void showReceipt(String status, String callbackStatus, String operatorTxnId) {
        WalletHubClient translator = WalletHubClient.translator;
        String normalizedStatus;
        String upperStatus = CodeHelpers.toUpperCaseWith(Locale.US, status, Locale.US);

        if (!upperStatus.equals("SUCCESS")) {
            if (upperStatus.equals("FAILED")) {
                normalizedStatus = "FAILED";
            }
            else {
                normalizedStatus = "PROCESSING";
            }
        }
        else {
            normalizedStatus = "SUCCESS";
        }

        ReceiptBinding receiptBinding = this.binding;
        if (receiptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textView = receiptBinding.titleText;
        String title = "Mobile Recharge Receipt";
        Context titleContext = WalletHubClient.appContext;
        if (titleContext != null) {
            String translated = translator.translate(titleContext, "Mobile Recharge Receipt");
            if (translated != null) {
                title = translated;
            }
        }
        textView.setText(title);
        // Badge style and text colour are both chosen from normalizedStatus: a check mark and
        // green for SUCCESS, "!" and red for FAILED, an ellipsis and amber for everything else.
        StatusStyle statusStyle2 = normalizedStatus.equals("SUCCESS") ? new StatusStyle("#62E5A9", "#35C77D", "\u2713") : normalizedStatus.equals("FAILED") ? new StatusStyle("#FF9B98", "#EF5350", "!") : new StatusStyle("#FFD36A", "#F2A900", "\u2026");
        int parseColor = Color.parseColor(normalizedStatus.equals("SUCCESS") ? "#16864F" : normalizedStatus.equals("FAILED") ? "#CD3343" : "#996400");

        ReceiptBinding receiptBinding2 = this.binding;
        if (receiptBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textView2 = receiptBinding2.statusIcon;
        // Clears any background tint first, so the ring drawn next is not recoloured by a tint
        // left on the view.
        textView2.setBackgroundTintList(null);
        ReceiptBinding receiptBinding3 = this.binding;
        if (receiptBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // setShape(1) is GradientDrawable.OVAL and -1 is opaque white, so the badge becomes a
        // white circle with a ring 3 dp wide in the status colour, 9 px at density 3.0.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(-1);
        gradientDrawable.setStroke((int) (getResources().getDisplayMetrics().density * 3.0f), parseColor);
        receiptBinding3.statusIcon.setBackground(gradientDrawable);

        ReceiptBinding receiptBinding4 = this.binding;
        if (receiptBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        receiptBinding4.statusIcon.setTextColor(parseColor);
        ReceiptBinding receiptBinding5 = this.binding;
        if (receiptBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView statusIcon = receiptBinding5.statusIcon;
        String symbol = statusStyle2.symbol;
        Context symbolContext = WalletHubClient.appContext;
        if (symbolContext != null) {
            // The symbol goes through the same translation lookup as the texts, keeping the raw
            // symbol when no context or translation is available.
            String translated = translator.translate(symbolContext, symbol);
            if (translated != null) {
                symbol = translated;
            }
        }
        statusIcon.setText(symbol);
        ReceiptBinding receiptBinding6 = this.binding;
        if (receiptBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView textView3 = receiptBinding6.statusText;
        textView3.setTextColor(parseColor);
        ReceiptBinding receiptBinding7 = this.binding;
        if (receiptBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView statusText = receiptBinding7.statusText;
        String message = normalizedStatus.equals("SUCCESS") ? "Recharge successful" : normalizedStatus.equals("FAILED") ? "Recharge failed" : "Recharge processing";
        Context messageContext = WalletHubClient.appContext;
        if (messageContext != null) {
            String translated = translator.translate(messageContext, message);
            if (translated != null) {
                message = translated;
            }
        }
        statusText.setText(message);
        // Only a non-blank id overwrites the transaction text and makes its row visible; a blank
        // one never hides a row that is already shown.
        if (!StringsKt.isBlank(operatorTxnId)) {
            ReceiptBinding receiptBinding8 = this.binding;
            if (receiptBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            receiptBinding8.operatorTxnIdText.setText(operatorTxnId);
            ReceiptBinding receiptBinding9 = this.binding;
            if (receiptBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            View view = (View) receiptBinding9.operatorTxnIdText.getParent();
            view.setVisibility(0);
        }

        // A non-blank callback status is translated when possible and replaces the text; a blank
        // one keeps whatever onCreate or an earlier call set.
        if (!StringsKt.isBlank(callbackStatus)) {
            ReceiptBinding receiptBinding10 = this.binding;
            if (receiptBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView textView4 = receiptBinding10.callbackStatusText;
            Context callbackContext = WalletHubClient.appContext;
            if (callbackContext != null) {
                String translated = translator.translate(callbackContext, callbackStatus);
                if (translated != null) {
                    callbackStatus = translated;
                }
            }
            textView4.setText(callbackStatus);
        }

        WalletHubClient receiptStore = WalletHubClient.receiptClient;
        ReceiptBinding receiptBinding11 = this.binding;
        if (receiptBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        LinearLayout linearLayout = receiptBinding11.root;
        ReceiptBinding receiptBinding12 = this.binding;
        if (receiptBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The fresh-payment flag comes from the Intent and defaults to false when the extra is
        // absent.
        WalletHubClient.styleStatusViews(linearLayout, receiptBinding12.statusIcon, normalizedStatus, getIntent().getBooleanExtra("receipt_fresh_payment", false));
        // Builds the chime key: the order id, else the service reference id, else empty. A
        // non-blank id gets the prefix "mobile:", so order "A17" gives "mobile:A17", and no id at
        // all passes an empty string.
        String stringExtra = getIntent().getStringExtra("extra_order_id");
        String emptyKey = "";
        if (stringExtra == null) {
            stringExtra = emptyKey;
        }

        if (StringsKt.isBlank(stringExtra)) {
            stringExtra = getIntent().getStringExtra("extra_service_ref_id");
            if (stringExtra == null) {
                stringExtra = emptyKey;
            }
        }

        receiptStore.playReceiptChime(this, getIntent(), normalizedStatus, StringsKt.isBlank(stringExtra) ? emptyKey : "mobile:" + stringExtra);
    }

    /**
     * Shares the receipt card as a picture; when that is not possible, the receipt's shown values
     * as text.
     */
    public final void shareReceipt() {
        ReceiptBinding receiptBinding = this.binding;
        if (receiptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When sharing the view as a picture succeeds, nothing else happens. Otherwise the text is
        // built from what the views currently show, so blank fields appear with the same "-" or
        // fallback text the screen shows.
        if (CloseUtils.shareView(this, receiptBinding.receiptView, "Share Mobile Recharge Receipt")) {
            return;
        }
        StringBuilder builder = new StringBuilder("Demo Wallet - Mobile Recharge Receipt");
        builder.append("\nStatus: ").append(receiptBinding.statusText.getText());
        builder.append("\nAmount: ").append(receiptBinding.amountText.getText());
        builder.append("\nMobile: ").append(receiptBinding.numberText.getText());
        builder.append("\nOperator: ").append(receiptBinding.operatorCircleText.getText());
        builder.append("\nPlan: ").append(receiptBinding.planTitleText.getText());
        builder.append("\nOrder ID: ").append(receiptBinding.orderIdText.getText());
        builder.append("\nOperator transaction ID: ").append(receiptBinding.operatorTxnIdText.getText());
        builder.append("\nDate: ").append(receiptBinding.dateTimeText.getText());
        // ACTION_SEND with text/plain, wrapped in a chooser so the user picks the target app each
        // time.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Demo Wallet Mobile Recharge Receipt");
        intent.putExtra("android.intent.extra.TEXT", builder.toString());
        startActivity(Intent.createChooser(intent, "Share receipt"));
    }

    /**
     * Clears alive before the superclass teardown runs, so any reader of the flag sees false from
     * the start of destruction.
     */
    @Override
    public final void onDestroy() {
        this.alive = false;
        super.onDestroy();
    }
}
