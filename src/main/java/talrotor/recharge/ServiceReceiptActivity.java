/*
 * Shows the receipt for a bill, recharge or gift-card payment, built entirely from the string,
 * long and boolean extras of the launching intent. onCreate binds the layout and resolves a
 * service type, either from the service id or from words in the service name. It then picks a
 * matching ServiceProfile of labels, icon and colors and fills the card, hiding optional rows
 * whose values are blank. applyStatus maps the raw status to SUCCESS, FAILED or PROCESSING and
 * restyles the header, and a processing app-wallet order also starts a background check. The share
 * and support-ticket actions read back the text already on screen, so they depend on onCreate
 * having run first.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Set;

import unnamed.ActionTask;
import unnamed.ActivityServiceReceiptBinding;
import unnamed.WalletHubClient;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.InsetsPaddingListener;
import kotlin.collections.SetsKt;
import androidx.core.graphics.ColorUtils;
import unnamed.DateParser;
import unnamed.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageExecutor;
import unnamed.InsetsListener;
import unnamed.CardStyles;
import unnamed.ProviderIcons;
import unnamed.ReceiptCardDrawable;
import unnamed.ReceiptClickListener;
import unnamed.ServiceProfile;
import unnamed.CloseUtils;
import unnamed.CodeHelpers;
import unnamed.StringUtils2;
import unnamed.SupportTicketRequest;
import unnamed.SupportDraft;
import kotlin.text.StringsKt;
import unnamed.TokenStore;
import unnamed.ClickActionListener;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.WalletUiTask;

/**
 * Holds the receipt screen state: binding, profile, serviceType and status are set during onCreate
 * and read afterwards by the click handlers and helper tasks.
 */
public final class ServiceReceiptActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int NO_VALUE = 0;
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int RECEIPT_MODE;
    /**
     * View holder, set only once every lookup in onCreate succeeds; every other method
     * dereferences it, so none of them may run before onCreate completes.
     */
    public ActivityServiceReceiptBinding binding;
    /**
     * Labels, icon resource and accent color chosen from serviceType in onCreate; buildShareText,
     * createSupportTicket and shareReceipt read its titles and labels.
     */
    public ServiceProfile profile;
    /**
     * Empty until onCreate stores the normalized id or the guessed type. It can hold a value with
     * no profile case of its own, such as an unknown id; that value gets the generic profile but
     * keeps its own name here, and it is sent as the support category.
     */
    public String serviceType = "";
    /**
     * Resolved by applyStatus to one of SUCCESS, FAILED or PROCESSING; it stays PROCESSING until
     * the first call, and onCreate reads it right after that call to decide whether to start the
     * order check.
     */
    public String status = "PROCESSING";
    /**
     * Cleared in onDestroy; volatile, so the write made on the main thread is visible to any other
     * thread that reads it.
     */
    public volatile boolean active = true;

    static {
        RECEIPT_MODE = 0;
    }

    /**
     * Adds a "label: value" line only when the row is visible (0 is View.VISIBLE) and the value
     * has non-whitespace text, so rows hidden by bindOptionalRow stay out of shared and support
     * text. A visible row whose value is blank is skipped as well.
     */
    public static void appendIfVisible(StringBuilder builder, String label, View row, String value) {
        if (row.getVisibility() == 0 && !StringsKt.isBlank(value)) {
            builder.append(label + ": " + value);
            builder.append('\n');
        }
    }

    /**
     * Chooses the service logo. For credit cards, a network logo looked up from the provider code
     * extra wins and is drawn untinted and centered. Any other type, or a card whose code yields
     * 0, goes to ProviderIcons with the profile icon as fallback resource. Needs binding and
     * profile set, so onCreate calls it only after both are ready.
     */
    public static final void applyProviderLogo(ServiceReceiptActivity activity, String provider) {
        if ("credit_card".equals(activity.serviceType)) {
            int logo = CardStyles.getLogoResId(activity.extra("receipt_provider_code"));
            if (logo != 0) {
                activity.binding.serviceLogo.setImageTintList(null);
                activity.binding.serviceLogo.setImageResource(logo);
                activity.binding.serviceLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return;
            }
        }
        ImageView logoView = activity.binding.serviceLogo;
        ProviderIcons.bind(logoView, provider, activity.profile.iconRes);
        // No bundled provider logo: tint the fallback service icon with the accent color
        if (ProviderIcons.resourceFor(provider) == 0) {
            activity.binding.serviceLogo.setImageTintList(ColorStateList.valueOf(Color.parseColor(activity.profile.accentColor)));
        }
    }

    /**
     * Trims the value, hides the row (8 is View.GONE) when nothing is left and shows it (0)
     * otherwise, then writes the text, replaced by the localizer result when an app context exists
     * and that result is non-null. Visibility is decided on the untranslated text, so a blank
     * value stays hidden whatever translate returns. Example: "  B-102  " shows the row with
     * B-102.
     */
    public static void bindOptionalRow(View row, TextView valueView, String value) {
        String text = StringsKt.trim(value).toString();
        row.setVisibility(StringsKt.isBlank(text) ? 8 : 0);
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.localizer.translate(context, text);
            if (translated != null) {
                text = translated;
            }
        }
        valueView.setText(text);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; it becomes the content view only after every child below has
        // been found.
        View view = getLayoutInflater().inflate(2131492918, null, false);
        // Holds the id currently being looked up, so that when a lookup returns null and breaks
        // out of the block, the exception at the end can name the missing resource.
        int i = 2131296310;
        // Every view of the layout must be present; a missing one aborts with its resource name
        lookup: {
            TextView accountNumber = (TextView) ViewFinder.findChildViewById(view, 2131296310);
            if (accountNumber == null) break lookup;
            i = 2131296370;
            TextView amountValue = (TextView) ViewFinder.findChildViewById(view, 2131296370);
            if (amountValue == null) break lookup;
            i = 2131296405;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (backButton == null) break lookup;
            i = 2131296416;
            TextView billLabel = (TextView) ViewFinder.findChildViewById(view, 2131296416);
            if (billLabel == null) break lookup;
            i = 2131296417;
            LinearLayout billRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131296417);
            if (billRow == null) break lookup;
            i = 2131296418;
            TextView billValue = (TextView) ViewFinder.findChildViewById(view, 2131296418);
            if (billValue == null) break lookup;
            i = 2131296534;
            LinearLayout customerRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131296534);
            if (customerRow == null) break lookup;
            i = 2131296535;
            TextView customerValue = (TextView) ViewFinder.findChildViewById(view, 2131296535);
            if (customerValue == null) break lookup;
            i = 2131296538;
            TextView dateValue = (TextView) ViewFinder.findChildViewById(view, 2131296538);
            if (dateValue == null) break lookup;
            i = 2131296556;
            LinearLayout detailsCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131296556);
            if (detailsCard == null) break lookup;
            i = 2131296575;
            MaterialButton doneButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296575);
            if (doneButton == null) break lookup;
            i = 2131296577;
            MaterialButton downloadButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296577);
            if (downloadButton == null) break lookup;
            i = 2131296615;
            TextView dueLabel = (TextView) ViewFinder.findChildViewById(view, 2131296615);
            if (dueLabel == null) break lookup;
            i = 2131296616;
            LinearLayout dueRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131296616);
            if (dueRow == null) break lookup;
            i = 2131296617;
            TextView dueValue = (TextView) ViewFinder.findChildViewById(view, 2131296617);
            if (dueValue == null) break lookup;
            i = 2131296759;
            TextView identifierLabel = (TextView) ViewFinder.findChildViewById(view, 2131296759);
            if (identifierLabel == null) break lookup;
            i = 2131296856;
            TextView localRefValue = (TextView) ViewFinder.findChildViewById(view, 2131296856);
            if (localRefValue == null) break lookup;
            i = 2131296896;
            TextView messageValue = (TextView) ViewFinder.findChildViewById(view, 2131296896);
            if (messageValue == null) break lookup;
            i = 2131297050;
            LinearLayout operatorRefRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297050);
            if (operatorRefRow == null) break lookup;
            i = 2131297051;
            TextView operatorRefValue = (TextView) ViewFinder.findChildViewById(view, 2131297051);
            if (operatorRefValue == null) break lookup;
            i = 2131297060;
            TextView orderIdValue = (TextView) ViewFinder.findChildViewById(view, 2131297060);
            if (orderIdValue == null) break lookup;
            i = 2131297084;
            // Some views are only checked for presence and not kept; removing one of them from the
            // layout still aborts creation here.
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297084) == null) break lookup;
            i = 2131297086;
            ScrollView receiptScroll = (ScrollView) ViewFinder.findChildViewById(view, 2131297086);
            if (receiptScroll == null) break lookup;
            i = 2131297217;
            LinearLayout providerCodeRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297217);
            if (providerCodeRow == null) break lookup;
            i = 2131297218;
            TextView providerCodeValue = (TextView) ViewFinder.findChildViewById(view, 2131297218);
            if (providerCodeValue == null) break lookup;
            i = 2131297225;
            if ((FrameLayout) ViewFinder.findChildViewById(view, 2131297225) == null) break lookup;
            i = 2131297228;
            TextView providerName = (TextView) ViewFinder.findChildViewById(view, 2131297228);
            if (providerName == null) break lookup;
            i = 2131297230;
            LinearLayout providerRefRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297230);
            if (providerRefRow == null) break lookup;
            i = 2131297231;
            TextView providerRefValue = (TextView) ViewFinder.findChildViewById(view, 2131297231);
            if (providerRefValue == null) break lookup;
            i = 2131297238;
            LinearLayout receiptAccountCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131297238);
            if (receiptAccountCard == null) break lookup;
            i = 2131297239;
            TextView receiptBrandLine = (TextView) ViewFinder.findChildViewById(view, 2131297239);
            if (receiptBrandLine == null) break lookup;
            i = 2131297240;
            LinearLayout receiptCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131297240);
            if (receiptCard == null) break lookup;
            i = 2131297241;
            ImageView receiptIcon = (ImageView) ViewFinder.findChildViewById(view, 2131297241);
            if (receiptIcon == null) break lookup;
            i = 2131297242;
            TextView receiptServiceTitle = (TextView) ViewFinder.findChildViewById(view, 2131297242);
            if (receiptServiceTitle == null) break lookup;
            i = 2131297244;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297244) == null) break lookup;
            i = 2131297245;
            ImageView receiptActionIcon = (ImageView) ViewFinder.findChildViewById(view, 2131297245);
            if (receiptActionIcon == null) break lookup;
            i = 2131297246;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297246) == null) break lookup;
            // The inflated root is cast directly, so the layout's top element has to be a
            // LinearLayout or this throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            i = 2131297250;
            TextView receiptTypeLabel = (TextView) ViewFinder.findChildViewById(view, 2131297250);
            if (receiptTypeLabel == null) break lookup;
            i = 2131297251;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297251) == null) break lookup;
            i = 2131297252;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297252) == null) break lookup;
            i = 2131297301;
            MaterialButton reportIssueButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297301);
            if (reportIssueButton == null) break lookup;
            i = 2131297305;
            LinearLayout responseCodeRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297305);
            if (responseCodeRow == null) break lookup;
            i = 2131297306;
            TextView responseCodeValue = (TextView) ViewFinder.findChildViewById(view, 2131297306);
            if (responseCodeValue == null) break lookup;
            i = 2131297363;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297363) == null) break lookup;
            i = 2131297369;
            TextView securityNote = (TextView) ViewFinder.findChildViewById(view, 2131297369);
            if (securityNote == null) break lookup;
            i = 2131297385;
            ImageView serviceLogo = (ImageView) ViewFinder.findChildViewById(view, 2131297385);
            if (serviceLogo == null) break lookup;
            i = 2131297391;
            TextView serviceName = (TextView) ViewFinder.findChildViewById(view, 2131297391);
            if (serviceName == null) break lookup;
            i = 2131297394;
            ImageView shareIcon = (ImageView) ViewFinder.findChildViewById(view, 2131297394);
            if (shareIcon == null) break lookup;
            i = 2131297397;
            MaterialButton shareButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297397);
            if (shareButton == null) break lookup;
            i = 2131297453;
            TextView stateLabel = (TextView) ViewFinder.findChildViewById(view, 2131297453);
            if (stateLabel == null) break lookup;
            i = 2131297454;
            LinearLayout stateRow = (LinearLayout) ViewFinder.findChildViewById(view, 2131297454);
            if (stateRow == null) break lookup;
            i = 2131297455;
            TextView stateValue = (TextView) ViewFinder.findChildViewById(view, 2131297455);
            if (stateValue == null) break lookup;
            i = 2131297459;
            TextView statusIcon = (TextView) ViewFinder.findChildViewById(view, 2131297459);
            if (statusIcon == null) break lookup;
            i = 2131297461;
            TextView statusTitle = (TextView) ViewFinder.findChildViewById(view, 2131297461);
            if (statusTitle == null) break lookup;
            i = 2131297482;
            LinearLayout summaryCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131297482);
            if (summaryCard == null) break lookup;
            i = 2131297540;
            TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297540);
            if (titleText == null) break lookup;
            i = 2131297549;
            LinearLayout toolbar = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
            if (toolbar == null) break lookup;

            // The argument order must match the binding constructor exactly: many neighbors share
            // a view type, so a swap would still compile but bind the wrong view.
            binding = new ActivityServiceReceiptBinding(root, accountNumber, amountValue, backButton, billLabel,
                    billRow, billValue, customerRow, customerValue, dateValue,
                    detailsCard, doneButton, downloadButton, dueLabel,
                    dueRow, dueValue, identifierLabel, localRefValue, messageValue,
                    operatorRefRow, operatorRefValue, orderIdValue, receiptScroll,
                    providerCodeRow, providerCodeValue, providerName, providerRefRow,
                    providerRefValue, receiptAccountCard, receiptBrandLine, receiptCard,
                    receiptIcon, receiptServiceTitle, receiptActionIcon, receiptTypeLabel, reportIssueButton,
                    responseCodeRow, responseCodeValue, securityNote, serviceLogo,
                    serviceName, shareIcon, shareButton, stateLabel,
                    stateRow, stateValue, statusIcon, statusTitle,
                    summaryCard, titleText, toolbar);
            // The content view is set only after the binding is complete, using the same inflated
            // root the lookups searched.
            setContentView(binding.root);
            View card = binding.receiptCard;
            // The card background is a ReceiptCardDrawable given the display density.
            card.setBackground(new ReceiptCardDrawable(card.getResources().getDisplayMetrics().density));
            // Looked up through the window root rather than the inflated layout. It gets an insets
            // listener only if it exists, and that listener is given the bar's bottom padding as
            // read at this point.
            View bottomBar = card.getRootView().findViewById(2131297249);
            if (bottomBar != null) {
                int paddingBottom = bottomBar.getPaddingBottom();
                ViewCompat.setOnApplyWindowInsetsListener(bottomBar, new InsetsPaddingListener(paddingBottom, 2));
            }

            // Normalize the service id, or guess the type from the service name
            String serviceId = StringsKt.trim(extra("receipt_service_id")).toString();
            // Locale.US keeps case mapping independent of the device language, so the same id
            // compares equal on every device.
            Locale locale = Locale.US;
            String type = CodeHelpers.toLowerCaseWith(locale, serviceId, locale);
            if (!StringsKt.isBlank(type)) {
                // Dashes and spaces become underscores before matching. An id that comes out as
                // credit-card bill becomes credit_card_bill and maps to credit_card.
                String normalized = StringUtils2.replaceAll(StringUtils2.replaceAll(type, "-", "_", false), " ", "_", false);
                // Only five aliases are rewritten here: fastag, credit_card_bill, creditcard,
                // electricity_bill and giftcard. Every other normalized id is kept as it is, so
                // the profile switch must know it, or the generic profile is used.
                switch (normalized) {
                    case "fastag":
                        type = "fasttag";
                        break;
                    case "credit_card_bill":
                        type = "credit_card";
                        break;
                    case "creditcard":
                        type = "credit_card";
                        break;
                    case "electricity_bill":
                        type = "electricity";
                        break;
                    case "giftcard":
                        type = "gift_card";
                        break;
                    default:
                        type = normalized;
                        break;
                }
            } else {
                // Used only when the id is blank. The checks run in this order and the first hit
                // wins, so a name containing both gas and gift is typed gas. Example: Credit Card
                // Payment matches none of the earlier words and contains both credit and card, so
                // it becomes credit_card.
                String serviceLabel = extra("receipt_service").toLowerCase(locale);
                if (StringsKt.contains(serviceLabel, "electric", false)) {
                    type = "electricity";
                } else if (StringsKt.contains(serviceLabel, "dth", false)) {
                    type = "dth";
                } else if (StringsKt.contains(serviceLabel, "broadband", false)
                        || StringsKt.contains(serviceLabel, "wi-fi", false)
                        || StringsKt.contains(serviceLabel, "wifi", false)) {
                    type = "broadband";
                } else if (StringsKt.contains(serviceLabel, "water", false)) {
                    type = "water";
                } else if (StringsKt.contains(serviceLabel, "fastag", false)
                        || StringsKt.contains(serviceLabel, "fasttag", false)) {
                    type = "fasttag";
                } else if (StringsKt.contains(serviceLabel, "cylinder", false)
                        || StringsKt.contains(serviceLabel, "gas", false)) {
                    type = "gas";
                } else if (StringsKt.contains(serviceLabel, "gift", false)) {
                    type = "gift_card";
                } else if (!StringsKt.contains(serviceLabel, "credit", false)
                        || !StringsKt.contains(serviceLabel, "card", false)) {
                    // Reached unless the name contains both credit and card; a name with only one
                    // of them, or with none of the words above, falls back to the generic service
                    // type.
                    type = "service";
                } else {
                    type = "credit_card";
                }
            }
            serviceType = type;
            ServiceProfile selected;
            // Each case builds a profile of titles, field labels, an icon resource, two hex
            // colors, status titles, a security note and two more strings; ids with no case,
            // including service, get the generic profile. The gas case also accepts cylinder,
            // which only a service id can produce, since the name-based guess maps cylinder to
            // gas.
            switch (serviceType) {
                case "broadband":
                    selected = new ServiceProfile("Broadband Bill",
                            "Broadband Bill Receipt", "Broadband",
                            "Account / customer ID", "Service area",
                            "Bill number", "Due date", 2131231239,
                            "#083344", "#0891B2",
                            "Broadband bill paid",
                            "Broadband payment failed",
                            "Broadband payment processing",
                            "Bill and provider references are securely preserved for support.",
                            "Broadband", "Verified Customer");
                    break;
                case "fasttag":
                    selected = new ServiceProfile("FASTag Recharge",
                            "FASTag Recharge Receipt", "FASTag",
                            "Vehicle number", "NETC network",
                            "Tag / bill reference", "Valid until",
                            2131231245, "#052E16", "#159447",
                            "FASTag recharge successful",
                            "FASTag recharge failed",
                            "FASTag recharge processing",
                            "Vehicle and issuer references are securely preserved for NETC support.",
                            "FASTag", "Verified Vehicle");
                    break;
                case "credit_card":
                    selected = new ServiceProfile("Credit Card Bill",
                            "Credit Card Bill Receipt",
                            "Credit Card", "Card number",
                            "Card network", "Statement reference",
                            "Payment due date", 2131231241,
                            "#172554", "#2563EB",
                            "Credit card bill paid",
                            "Credit card payment failed",
                            "Credit card payment processing",
                            "Only masked card details and payment references appear on this receipt.",
                            "Credit_Card", "Verified Cardholder");
                    break;
                case "dth":
                    selected = new ServiceProfile("DTH Recharge",
                            "DTH Recharge Receipt", "DTH",
                            "Subscriber ID / VC number", "Circle",
                            "Recharge reference",
                            "Next recharge date", 2131231243,
                            "#2E1065", "#7C3AED",
                            "DTH recharge successful",
                            "DTH recharge failed",
                            "DTH recharge processing",
                            "Subscriber and operator references are preserved for recharge support.",
                            "DTH", "Verified Customer");
                    break;
                case "water":
                    selected = new ServiceProfile("Water Bill", "Water Bill Receipt",
                            "Water", "Consumer number",
                            "Board / state", "Bill number",
                            "Due date", 2131231255, "#0C4A6E",
                            "#0284C7", "Water bill paid",
                            "Water payment failed",
                            "Water payment processing",
                            "Consumer and water-board references are securely preserved.",
                            "Water", "Verified Customer");
                    break;
                case "gift_card":
                    selected = new ServiceProfile("Gift Card", "Gift Card Receipt",
                            "Gift Card",
                            "Recipient mobile / gift ID",
                            "Delivery channel", "Gift card order",
                            "Delivery date", 2131231247, "#500724",
                            "#C02678", "Gift card purchased",
                            "Gift card purchase failed",
                            "Gift card purchase processing",
                            "Order and delivery references are preserved. Never share a gift-card PIN publicly.",
                            "Gift_Card", "Gift Card Recipient");
                    break;
                case "electricity":
                    selected = new ServiceProfile("Electricity Bill",
                            "Electricity Bill Receipt",
                            "Electricity",
                            "Consumer / account number",
                            "State / district", "Bill number",
                            "Due date", 2131231244, "#4A2600",
                            "#E99000", "Electricity bill paid",
                            "Electricity payment failed",
                            "Electricity payment processing",
                            "Bill and provider references are securely preserved for BBPS support.",
                            "Electricity", "Verified Customer");
                    break;
                case "cylinder":
                case "gas":
                    selected = new ServiceProfile("Gas / Cylinder Bill",
                            "Gas / Cylinder Receipt",
                            "Gas / Cylinder",
                            "Consumer / customer ID",
                            "Service area", "Booking / bill number",
                            "Delivery / due date", 2131231242,
                            "#431407", "#EA580C",
                            "Gas payment successful",
                            "Gas payment failed",
                            "Gas payment processing",
                            "Consumer and gas-provider references are securely preserved.",
                            "Gas_Cylinder", "Verified Customer");
                    break;
                default:
                    selected = new ServiceProfile("Service Payment",
                            "Service Payment Receipt", "Service",
                            "Account / reference", "Service area",
                            "Bill / order number", "Due date",
                            2131231260, "#071D52", "#1769EA",
                            "Payment successful", "Payment failed",
                            "Payment processing",
                            "Payment and provider references are securely preserved.",
                            "Service", "Verified Customer");
                    break;
            }
            // Set before any binding below uses it, and before applyProviderLogo and applyStatus
            // read it.
            profile = selected;

            // Toolbar top and scroll bottom paddings are read before the insets listener is set,
            // giving it the layout's own values to start from.
            int paddingTop = binding.toolbar.getPaddingTop();
            int paddingBottom = binding.receiptScroll.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, new InsetsListener(this, paddingTop, paddingBottom, 9));
            binding.titleText.setText(WalletHubClient.translateText(profile.receiptTitle));
            binding.receiptServiceTitle.setText(WalletHubClient.translateText(profile.title));
            binding.receiptIcon.setImageResource(profile.iconRes);
            // parseColor throws IllegalArgumentException on a malformed string, so every
            // accentColor in the profiles must be a valid hex color.
            int accent = Color.parseColor(profile.accentColor);
            binding.receiptIcon.setImageTintList(ColorStateList.valueOf(accent));
            View accountCard = binding.receiptAccountCard;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp(16));
            // blendARGB with -1, opaque white as an ARGB int, moves the accent 94% toward white
            // for the fill and 78% for the border. This gives a pale tinted card with a slightly
            // darker edge; radius and stroke width are converted with dp.
            drawable.setColor(ColorUtils.blendARGB(accent, -1, 0.94F));
            drawable.setStroke(dp(1), ColorUtils.blendARGB(accent, -1, 0.78F));
            accountCard.setBackground(drawable);
            if ("credit_card".equals(serviceType)) {
                // Credit cards get a card-like gradient with light text
                GradientDrawable cardGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        new int[]{Color.parseColor("#10295E"), Color.parseColor("#1769D8")});
                cardGradient.setCornerRadius(dp(18));
                binding.receiptAccountCard.setBackground(cardGradient);
                binding.providerName.setTextColor(-1);
                binding.identifierLabel.setTextColor(Color.parseColor("#D8E8FF"));
                binding.accountNumber.setTextColor(-1);
                binding.accountNumber.setLetterSpacing(0.1F);
            }
            // The fixed labels go through translateText, while the optional row values are
            // translated inside bindOptionalRow.
            binding.receiptTypeLabel.setText(WalletHubClient.translateText(profile.category));
            binding.identifierLabel.setText(WalletHubClient.translateText(profile.accountLabel));
            binding.stateLabel.setText(WalletHubClient.translateText(profile.stateLabel));
            binding.billLabel.setText(WalletHubClient.translateText(profile.billLabel));
            binding.dueLabel.setText(WalletHubClient.translateText(profile.dueLabel));
            // The brand line puts the category in capitals with the fixed suffix, so a Water
            // profile gives WATER  •  SECURE DIGITAL RECEIPT before translation.
            String category = profile.category.toUpperCase(locale);
            binding.receiptBrandLine.setText(WalletHubClient.translateText(category.concat("  \u2022  SECURE DIGITAL RECEIPT")));
            binding.securityNote.setText(WalletHubClient.translateText(profile.securityNote));
            // The support button text starts with the category, for example Water issue? Create a
            // support ticket, before translation.
            binding.reportIssueButton.setText(WalletHubClient.translateText(profile.category + " issue? Create a support ticket"));

            // Blank service and provider names fall back to the profile title, so the header never
            // shows an empty name.
            String service = extra("receipt_service");
            if (StringsKt.isBlank(service)) {
                service = profile.title;
            }
            String provider = extra("receipt_provider");
            if (StringsKt.isBlank(provider)) {
                provider = profile.title;
            }
            // A missing account becomes "-". For credit cards that value has no digits, so the
            // masking below shows an em dash instead.
            String account = extra("receipt_account");
            if (StringsKt.isBlank(account)) {
                account = "-";
            }
            if ("credit_card".equals(serviceType)) {
                // Show only the last four digits of the card number
                StringBuilder digits = new StringBuilder();
                int length = account.length();
                for (int index = 0; index < length; index++) {
                    char charAt = account.charAt(index);
                    if (Character.isDigit(charAt)) {
                        digits.append(charAt);
                    }
                }
                String cardDigits = digits.toString();
                // Only digits count, so spaces and dashes in the extra are ignored. Fewer than
                // four digits gives a single em dash; otherwise three masked groups plus the last
                // four digits are shown. For example, 4111 1111 1111 1234 yields 16 digits and
                // shows •••• •••• •••• 1234.
                account = cardDigits.length() < 4 ? "\u2014"
                        : "\u2022\u2022\u2022\u2022  \u2022\u2022\u2022\u2022  \u2022\u2022\u2022\u2022  "
                        .concat(StringsKt.takeLast(cardDigits, 4));
            }
            // A blank date shows "-" and is never passed to the parser.
            String date = extra("receipt_date");
            String formattedDate = StringsKt.isBlank(date) ? "-" : DateParser.normalizeDate(date);
            // The amount arrives as a long count of paise, 0 when absent. Dividing by 100.0 gives
            // rupees for the en-IN currency format, so 12345 shows as 123.45 and a missing extra
            // shows zero.
            long amountPaise = getIntent().getLongExtra("receipt_amount_paise", 0L);
            String amount = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-IN"))
                    .format(amountPaise / 100.0);
            binding.amountValue.setText(WalletHubClient.translateText(amount));
            binding.accountNumber.setText(WalletHubClient.translateText(account));
            binding.serviceName.setText(WalletHubClient.translateText(service));
            binding.providerName.setText(WalletHubClient.translateText(provider));
            // The customer row is shown only when the extra has text; unlike the rows below, its
            // value is set untrimmed and untranslated.
            binding.customerValue.setText(extra("receipt_customer"));
            binding.customerRow.setVisibility(StringsKt.isBlank(extra("receipt_customer")) ? 8 : 0);
            // Order ID falls back to the local reference and then to "-", so the field is never
            // empty. The local reference field still shows its own value, or "-".
            String orderId = extra("receipt_order_id");
            if (StringsKt.isBlank(orderId)) {
                orderId = extra("receipt_local_ref");
                if (StringsKt.isBlank(orderId)) {
                    orderId = "-";
                }
            }
            binding.orderIdValue.setText(WalletHubClient.translateText(orderId));
            String localRef = extra("receipt_local_ref");
            binding.localRefValue.setText(WalletHubClient.translateText(!StringsKt.isBlank(localRef) ? localRef : "-"));
            binding.dateValue.setText(WalletHubClient.translateText(formattedDate));

            // Provider category names sent in place of a state are not shown
            String state = StringsKt.trim(extra("receipt_state")).toString();
            // Compared against the lowercased state, so Electricity Providers matches and is
            // passed on as an empty string, which hides the state row.
            Set<?> providerCategories = SetsKt.setOf(new String[]{"electricity providers",
                    "dth providers",
                    "broadband & wi-fi providers",
                    "water boards", "gas providers"});
            String stateKey = state.toLowerCase(Locale.US);
            bindOptionalRow(binding.stateRow, binding.stateValue, providerCategories.contains(stateKey) ? "" : state);
            // Each optional row disappears when its extra is blank, and buildShareText later
            // leaves those hidden rows out.
            bindOptionalRow(binding.billRow, binding.billValue, extra("receipt_bill_number"));
            bindOptionalRow(binding.dueRow, binding.dueValue, extra("receipt_due_date"));
            bindOptionalRow(binding.providerCodeRow, binding.providerCodeValue, extra("receipt_provider_code"));
            bindOptionalRow(binding.operatorRefRow, binding.operatorRefValue, extra("receipt_operator_ref"));
            bindOptionalRow(binding.providerRefRow, binding.providerRefValue, extra("receipt_provider_txn_id"));
            bindOptionalRow(binding.responseCodeRow, binding.responseCodeValue, extra("receipt_response_code"));
            // Runs after provider has its title fallback, so a blank provider extra looks up the
            // icon by the profile title instead.
            applyProviderLogo(this, provider);
            // A remote logo URL, when present, loads into the same view after the local logo is
            // set. The tint is cleared first so a tinted fallback icon's color is not applied to
            // the new image.
            String logoUrl = extra("receipt_provider_logo_url");
            if (!StringsKt.isBlank(logoUrl)) {
                binding.serviceLogo.setImageTintList(null);
                ImageView logoView = binding.serviceLogo;
                ImageExecutor.load(new DispatchTask(5, this, provider), null,
                        logoView, logoUrl);
            }
            // Sets status, which the check just below depends on.
            applyStatus(extra("receipt_status"), extra("receipt_message"));
            if ("PROCESSING".equals(status)) {
                // Keep checking app-wallet orders until the provider confirms them
                String pendingOrderId = extra("receipt_order_id");
                // Only order ids made of APPW- plus exactly 28 uppercase hex digits start the
                // background check. Lowercase hex or a local reference never does, and neither
                // does any status other than PROCESSING.
                if (CodeHelpers.regexMatches("^APPW-[A-F0-9]{28}$", pendingOrderId)) {
                    new Thread(new BackgroundTask(18, this, pendingOrderId)).start();
                }
            }
            // Each ReceiptClickListener gets the activity and a distinct index from 0 to 6 that
            // selects its action.
            binding.backButton.setOnClickListener(new ReceiptClickListener(this, 0));
            binding.receiptActionIcon.setOnClickListener(new ReceiptClickListener(this, 1));
            View orderIdView = binding.orderIdValue;
            // The order-id value gets a ClickActionListener built with the view itself rather than
            // the activity.
            orderIdView.setOnClickListener(new ClickActionListener(8, orderIdView));
            binding.doneButton.setOnClickListener(new ReceiptClickListener(this, 2));
            binding.shareIcon.setOnClickListener(new ReceiptClickListener(this, 3));
            binding.shareButton.setOnClickListener(new ReceiptClickListener(this, 4));
            binding.downloadButton.setOnClickListener(new ReceiptClickListener(this, 5));
            binding.reportIssueButton.setOnClickListener(new ReceiptClickListener(this, 6));
            // Both cards start transparent and shifted down by 18dp, then slide into place over
            // 320 ms. The details card waits 90 ms, so it arrives just after the summary.
            binding.summaryCard.setAlpha(0.0F);
            binding.summaryCard.setTranslationY(dp(18));
            binding.detailsCard.setAlpha(0.0F);
            binding.detailsCard.setTranslationY(dp(18));
            binding.summaryCard.animate().alpha(1.0F).translationY(0.0F)
                    .setDuration(320L).start();
            binding.detailsCard.animate().alpha(1.0F).translationY(0.0F)
                    .setStartDelay(90L).setDuration(320L)
                    .start();
            return;
        }
        // Reached only by a break out of the lookup block; the resource name of the id last stored
        // in i goes into the NullPointerException message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Cleared before the superclass teardown runs.
        active = false;
        super.onDestroy();
    }

    /**
     * Converts dp to pixels by the display density and truncates toward zero; for example, 18 at
     * density 2.75 is 49.5 and becomes 49.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Reads back the text already on screen rather than the extras, so the output carries
     * translated values, the masked card number and the placeholder dashes. Fixed lines always
     * appear, and optional rows appear only when visible. The final trim removes leading and
     * trailing whitespace, and the Message line gets no newline of its own.
     */
    public final String buildShareText() {
        StringBuilder builder = new StringBuilder();
        builder.append("Demo Wallet - " + profile.receiptTitle);
        builder.append('\n');
        builder.append("Status: " + binding.statusTitle.getText());
        builder.append('\n');
        builder.append("Amount: " + binding.amountValue.getText());
        builder.append('\n');
        builder.append("Service: " + binding.serviceName.getText());
        builder.append('\n');
        builder.append("Provider: " + binding.providerName.getText());
        builder.append('\n');
        // The account line uses the profile's field label, such as Vehicle number, instead of a
        // fixed one.
        builder.append(profile.accountLabel + ": " + binding.accountNumber.getText());
        builder.append('\n');
        builder.append("Customer: " + binding.customerValue.getText());
        builder.append('\n');
        appendIfVisible(builder, profile.stateLabel, binding.stateRow, binding.stateValue.getText().toString());
        appendIfVisible(builder, profile.billLabel, binding.billRow, binding.billValue.getText().toString());
        appendIfVisible(builder, profile.dueLabel, binding.dueRow, binding.dueValue.getText().toString());
        appendIfVisible(builder, "Provider code", binding.providerCodeRow, binding.providerCodeValue.getText().toString());
        // Order ID always appears, placed between the provider code and the reference rows.
        builder.append("Order ID: " + binding.orderIdValue.getText());
        builder.append('\n');
        appendIfVisible(builder, "Operator reference", binding.operatorRefRow, binding.operatorRefValue.getText().toString());
        appendIfVisible(builder, "Provider reference", binding.providerRefRow, binding.providerRefValue.getText().toString());
        appendIfVisible(builder, "Response code", binding.responseCodeRow, binding.responseCodeValue.getText().toString());
        StringBuilder withRef = builder.append("Demo Wallet Ref: " + binding.localRefValue.getText()).append('\n');
        StringBuilder withDate = withRef.append("Date & Time: " + binding.dateValue.getText()).append('\n');
        return StringsKt.trim(withDate.append("Message: " + binding.messageValue.getText()).toString()).toString();
    }

    /**
     * Trims the status and compares it after CodeHelpers.toUpperCaseWith with Locale.US. SUCCESS,
     * COMPLETED and APPROVED become SUCCESS; FAILED, FAILURE and REJECTED become FAILED; anything
     * else, blank included, becomes PROCESSING. Example: a status that comes out as PENDING shows
     * the processing header.
     */
    public final void applyStatus(String rawStatus, String message) {
        WalletHubClient localizer = WalletHubClient.localizer;
        String trimmed = StringsKt.trim(rawStatus).toString();
        Locale locale = Locale.US;
        String upper = CodeHelpers.toUpperCaseWith(locale, trimmed, locale);
        String resolved;
        switch (upper) {
            case "SUCCESS":
                resolved = "SUCCESS";
                break;
            case "FAILURE":
                resolved = "FAILED";
                break;
            case "REJECTED":
                resolved = "FAILED";
                break;
            case "COMPLETED":
                resolved = "SUCCESS";
                break;
            case "APPROVED":
                resolved = "SUCCESS";
                break;
            case "FAILED":
                resolved = "FAILED";
                break;
            default:
                resolved = "PROCESSING";
                break;
        }
        status = resolved;
        // Each branch sets the glyph and the profile title for its status. Both are replaced by
        // the localizer result when an app context exists and that result is non-null.
        if (resolved.equals("SUCCESS")) {
            Context context = WalletHubClient.appContext;
            String icon = "\u2713";
            if (context != null) {
                String translated = localizer.translate(context, "\u2713");
                if (translated != null) {
                    icon = translated;
                }
            }
            binding.statusIcon.setText(icon);
            String title = profile.successTitle;
            Context titleContext = WalletHubClient.appContext;
            if (titleContext != null) {
                String translated = localizer.translate(titleContext, title);
                if (translated != null) {
                    title = translated;
                }
            }
            binding.statusTitle.setText(title);
            binding.statusTitle.setTextColor(Color.parseColor("#9AF1C8"));
            ViewCompat.setBackgroundTintList(binding.statusIcon, ColorStateList.valueOf(Color.parseColor("#12A66A")));
        } else if (resolved.equals("FAILED")) {
            Context context = WalletHubClient.appContext;
            String icon = "\u2715";
            if (context != null) {
                String translated = localizer.translate(context, "\u2715");
                if (translated != null) {
                    icon = translated;
                }
            }
            binding.statusIcon.setText(icon);
            String title = profile.failedTitle;
            Context titleContext = WalletHubClient.appContext;
            if (titleContext != null) {
                String translated = localizer.translate(titleContext, title);
                if (translated != null) {
                    title = translated;
                }
            }
            binding.statusTitle.setText(title);
            binding.statusTitle.setTextColor(Color.parseColor("#FFD0CF"));
            ViewCompat.setBackgroundTintList(binding.statusIcon, ColorStateList.valueOf(Color.parseColor("#DC3F45")));
        } else {
            Context context = WalletHubClient.appContext;
            String icon = "\u2026";
            if (context != null) {
                String translated = localizer.translate(context, "\u2026");
                if (translated != null) {
                    icon = translated;
                }
            }
            binding.statusIcon.setText(icon);
            String title = profile.processingTitle;
            Context titleContext = WalletHubClient.appContext;
            if (titleContext != null) {
                String translated = localizer.translate(titleContext, title);
                if (translated != null) {
                    title = translated;
                }
            }
            binding.statusTitle.setText(title);
            binding.statusTitle.setTextColor(Color.parseColor("#FFE29A"));
            ViewCompat.setBackgroundTintList(binding.statusIcon, ColorStateList.valueOf(Color.parseColor("#D99500")));
        }
        // Runs after the branch above, so the text color and icon background set here are what
        // stays on screen: green, red or amber by status, drawn as a white circle with a ring.
        String current = status;
        int parseColor = Color.parseColor("SUCCESS".equals(current) ? "#16864F" : "FAILED".equals(current) ? "#CD3343" : "#996400");
        binding.statusTitle.setTextColor(parseColor);
        binding.statusIcon.setBackgroundTintList(null);
        View iconView = binding.statusIcon;
        GradientDrawable drawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL and the fill -1 is opaque white. The stroke width is
        // 3dp converted to pixels and truncated to an int.
        drawable.setShape(1);
        drawable.setColor(-1);
        drawable.setStroke((int) (3.0F * getResources().getDisplayMetrics().density), parseColor);
        iconView.setBackground(drawable);
        binding.statusIcon.setTextColor(parseColor);
        TextView messageView = binding.messageValue;
        // A blank message gets a default text for the resolved status. Translation runs only after
        // that, so the defaults are localized too.
        String text = StringsKt.trim(message).toString();
        if (StringsKt.isBlank(text)) {
            String fallbackStatus = status;
            if ("SUCCESS".equals(fallbackStatus)) {
                text = "Provider confirmation received. Keep this receipt for support and reconciliation.";
            } else if ("FAILED".equals(fallbackStatus)) {
                text = "The provider did not confirm this payment. Check wallet status before trying again.";
            } else {
                text = "Payment is being confirmed by the provider. This receipt will update automatically.";
            }
        }
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = localizer.translate(context, text);
            if (translated != null) {
                text = translated;
            }
        }
        messageView.setText(text);
        WalletHubClient tracker = WalletHubClient.receiptClient;
        // The fresh-payment flag defaults to false when the intent lacks it.
        WalletHubClient.styleStatusViews(binding.root, binding.statusIcon, status, getIntent().getBooleanExtra("receipt_fresh_payment", false));
        // The tracker key prefers the order id, then the local reference, prefixed with service:.
        // When both are blank, an empty key is passed.
        String reference = extra("receipt_order_id");
        if (StringsKt.isBlank(reference)) {
            reference = extra("receipt_local_ref");
        }
        tracker.playReceiptChime(this, getIntent(), status, StringsKt.isBlank(reference) ? "" : "service:".concat(reference));
    }

    /**
     * Builds the ticket draft from the profile, the current reference and the full share text
     * before checking login. A logged-out user is sent to MainActivity with the login_only gate,
     * and no ticket request is started.
     */
    public final void createSupportTicket() {
        MaterialButton button = binding.reportIssueButton;
        String title = profile.title;
        String subject = profile.category + " payment issue";
        String orderId = extra("receipt_order_id");
        // Falls back to the local reference, which may itself be empty.
        String reference = StringsKt.isBlank(orderId) ? extra("receipt_local_ref") : orderId;
        String details = buildShareText();
        String type = serviceType;
        // onCreate always sets serviceType, so transaction is used only if it is still empty.
        String category = StringsKt.isBlank(type) ? "transaction" : type;
        SupportDraft request = new SupportDraft(title, subject, reference, details, category);
        if (!new TokenStore(this, 1).getFlag("logged_in")) {
            Intent intent = new Intent(this, MainActivity.class).addFlags(603979776)
                    .putExtra("login_gate_action", "login_only");
            startActivity(intent);
            return;
        }
        // The button is disabled and shows the progress text. ActionTask is given the button
        // together with its original label, and the request runs on a new thread off the main
        // thread.
        CharSequence originalText = button.getText();
        button.setEnabled(false);
        Context context = WalletHubClient.appContext;
        String progressText = "Creating support ticket...";
        if (context != null) {
            String translated = WalletHubClient.localizer.translate(context, "Creating support ticket...");
            if (translated != null) {
                progressText = translated;
            }
        }
        button.setText(progressText);
        new Thread(new ActionTask(this, request, button, originalText, 5)).start();
    }

    public final void shareReceipt() {
        // Share the receipt card as an image, falling back to plain text
        if (CloseUtils.shareView(this, binding.receiptCard, "Share " + profile.receiptTitle)) {
            return;
        }
        // The fallback is a plain-text SEND intent carrying a subject and the buildShareText
        // output, opened through a chooser so the user picks the target app.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Demo Wallet " + profile.receiptTitle);
        intent.putExtra("android.intent.extra.TEXT", buildShareText());
        startActivity(Intent.createChooser(intent, "Share receipt"));
    }

    /**
     * A missing string extra reads as an empty string, so callers can trim it and test for
     * blankness without null checks. Every string extra in the class is read here; the amount and
     * the fresh-payment flag are read from the intent directly.
     */
    public final String extra(String key) {
        String stringExtra = getIntent().getStringExtra(key);
        return stringExtra == null ? "" : stringExtra;
    }
}
