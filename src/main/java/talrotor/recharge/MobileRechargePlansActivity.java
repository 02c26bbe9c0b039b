/*
 * Shows the mobile recharge plans for one phone number and lets the user choose a plan. onCreate
 * builds the view binding by hand, reads the number and customer name from the launching intent,
 * shows a header with the operator logo, draws the category chips and the plan list, and then
 * starts a background thread. The public fields (target details, plans, loading, selectedCategory)
 * are the shared state. renderCategories and renderPlans redraw everything from these fields, so
 * each change to them needs another render call. The static helpers turn raw plan text into card
 * titles, benefit lines, labels and rupee amounts.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionDispatcher;
import unnamed.ActivityClickListener;
import unnamed.ActivityMobileRechargePlansBinding;
import unnamed.BaseActivity;
import unnamed.CharClassifier;
import unnamed.ClickDispatcher;
import unnamed.CodeHelpers;
import kotlin.collections.EmptyList;
import unnamed.CollectionUtils2;
import unnamed.DialogClickListener;
import unnamed.DialogShowListener;
import unnamed.DismissClickListener;
import unnamed.EdgeToEdgeHelper;
import kotlin.collections.CollectionsKt;
import unnamed.ErrorClearingWatcher;
import unnamed.Errors;
import androidx.core.view.ViewCompat;
import unnamed.MobilePlan;
import unnamed.RegexCompiler;
import unnamed.MultiCallback;
import unnamed.PlanClickListener;
import unnamed.RechargeBackgroundTask;
import unnamed.RechargePlans;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.UiSupport;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and mutable, so code built with a reference to this activity can read or
 * replace the target and the plan list; the views change only when a render or summary method runs
 * again.
 */
public final class MobileRechargePlansActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_TAB = 0;

    /**
     * Set only in onCreate. Every render and summary method reads views through it, so none of
     * them may run before onCreate has built it.
     */
    public ActivityMobileRechargePlansBinding binding;
    /**
     * While true, renderPlans shows only a loading message in place of the list. fetchPlans sets
     * it to true.
     */
    public boolean loading;
    /**
     * All text state starts as an empty string rather than null, so the blank and equality checks
     * below never meet a null.
     */
    public String number = "";
    public String customerName = "";
    public String operator = "";
    public String operatorCode = "";
    public String operatorLabel = "";
    public String circle = "";
    public String circleCode = "";
    /**
     * "All" means no category filter in renderPlans. It is compared exactly with raw plan
     * categories in renderCategories to decide which chip is drawn as selected.
     */
    public String selectedCategory = "All";
    /**
     * Starts as Kotlin's shared empty list. The code here only reads this list or replaces it
     * whole; it never edits it in place.
     */
    public List<MobilePlan> plans = EmptyList.INSTANCE;

    /**
     * Each blank value is swapped for its placeholder, so operator "Jio" with a blank circle shows
     * "Jio" over "Select Circle".
     */
    public static void updateSummary(MobileRechargePlansActivity activity) {
        String operator = activity.operator;
        String title = StringsKt.isBlank(operator) ? "Select Operator" : operator;
        String circle = activity.circle;
        activity.showSummary(title, StringsKt.isBlank(circle) ? "Select Circle" : circle);
    }

    /**
     * Collapses every run of whitespace, newlines included, into one space and trims the ends. For
     * example, "  2GB\n  per day " becomes "2GB per day".
     */
    public static String normalizeWhitespace(String value) {
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(value).replaceAll(" ");
        return StringsKt.trim(collapsed).toString();
    }

    /**
     * Returns the first separator-delimited part of the normalized title, with any leading
     * "detail(s):" or "benefit(s):" label removed. It is used only when 3 to 56 characters long;
     * otherwise the result is the category label plus " Plan". For example, "Benefits: 2GB/day |
     * Unlimited calls" gives "2GB/day", and a blank title with a blank category gives "Others
     * Plan".
     */
    public static String planTitle(MobilePlan plan) {
        String title = normalizeWhitespace(plan.title);
        // Split on "|", bullet or newline separators
        Pattern separator = Pattern.compile("\\s*(?:\\||\u2022|\\n)\\s*");
        // This hand-written split keeps empty pieces the same way a Kotlin split with limit 0
        // does. "| 2GB/day" therefore yields ["", "2GB/day"], so the first part is empty and the
        // category fallback is used.
        int start = 0;
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = separator.matcher(title);
        List titleParts;
        if (!matcher.find()) {
            titleParts = CollectionsKt.listOf(title);
        } else {
            ArrayList<String> splitParts = new ArrayList<>(10);
            do {
                splitParts.add(title.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            splitParts.add(title.subSequence(start, title.length()).toString());
            titleParts = splitParts;
        }
        // Both split branches always put at least one entry in the list, so the empty-string
        // fallback here is only a guard.
        String firstPart = (String) CollectionsKt.firstOrNull(titleParts);
        String first = firstPart == null ? "" : firstPart;
        // Flag value 2 is Pattern.CASE_INSENSITIVE, so "DETAILS :" and "benefit:" are both
        // stripped.
        Pattern prefix = Pattern.compile("^(details?|benefits?)\\s*:\\s*", RegexCompiler.ensureUnicodeCase(2));
        String stripped = prefix.matcher(first).replaceAll("");
        String result = StringsKt.trim(stripped).toString();
        int length = result.length();
        // Accepts lengths 3 through 56 inclusive. A two-letter part or a long sentence falls
        // through to the category-based title.
        if (3 <= length && length < 57) {
            return result;
        }
        return categoryLabel(plan.category).concat(" Plan");
    }

    /**
     * Matches on the normalized value lower-cased with Locale.US. Both "topup" and "Top  Up" map
     * to "Top Up". Any other non-blank value comes back normalized but in its original case, so
     * "data  packs" shows as "data packs". A blank value becomes "Others".
     */
    public static String categoryLabel(String value) {
        value = normalizeWhitespace(value);
        return switch (CodeHelpers.toLowerCaseWith(Locale.US, value, Locale.US)) {
            case "all" -> "All Plans";
            case "topup", "top up" -> "Top Up";
            case "romaing" -> "Roaming";
            default -> StringsKt.isBlank(value) ? "Others" : value;
        };
    }

    /**
     * A blank value, or "NA" in any letter case, shows as "Not specified"; otherwise the
     * normalized text is kept, so "28  days" becomes "28 days".
     */
    public static String validityText(String value) {
        value = normalizeWhitespace(value);
        return StringsKt.isBlank(value) || value.equalsIgnoreCase("NA") ? "Not specified" : value;
    }

    /**
     * Splits paise into whole rupees and a two-digit remainder and leaves off ".00". For example,
     * 29900 gives "₹299", 19950 gives "₹199.50", and 1905 gives "₹19.05" because the single digit
     * 5 is padded with a zero.
     */
    public static String formatRupees(long paise) {
        long rupees = paise / 100;
        long cents = Math.abs(paise % 100);
        if (cents == 0) return "₹" + rupees;
        String centsText = String.valueOf(cents);
        if (centsText.length() == 1) centsText = "0" + centsText;
        return "₹" + rupees + "." + centsText;
    }

    /**
     * The four known operator names map to two-letter codes after trimming and a Locale.US
     * lower-case. Any other name is returned trimmed and upper-cased, so " mtnl " becomes "MTNL".
     */
    public static String operatorCodeFor(String operator) {
        return switch (CodeHelpers.toLowerCaseWith(Locale.US, StringsKt.trim(operator).toString(), Locale.US)) {
            case "jio" -> "JO";
            case "airtel" -> "AT";
            case "vi" -> "VI";
            case "bsnl" -> "BS";
            default -> StringsKt.trim(operator).toString().toUpperCase(Locale.US);
        };
    }

    /**
     * Builds the benefit lines from the plan's benefits text and then its title. Each is split on
     * separators, stripped of label prefixes and trimmed. Short pieces are dropped, long ones are
     * cut, and case-insensitive duplicates are removed, keeping the first spelling and the order.
     * For example, benefits "2GB/day | Unlimited calls | SMS" with title "Benefits: 2GB/day" gives
     * ["2GB/day", "Unlimited calls", "SMS"].
     */
    public static ArrayList<String> planBenefits(MobilePlan plan) {
        Iterable sources = CollectionsKt.listOf(new String[]{plan.benefits, plan.title});
        ArrayList<String> present = new ArrayList<>();
        for (Object source : sources) {
            // Blank sources are skipped, so a plan whose benefits and title are both blank yields
            // an empty list.
            if (!StringsKt.isBlank((String) source)) {
                present.add((String) source);
            }
        }
        // Split every source on "|", bullet or newline separators
        ArrayList<String> pieces = new ArrayList<>();
        // Each source is split before it is normalized. Raw newlines still work as separators
        // here, unlike in planTitle, which normalizes first.
        for (String source : present) {
            Pattern separator = Pattern.compile("\\s*(?:\\||\u2022|\\n)\\s*");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = separator.matcher(source);
            List parts;
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(source);
            } else {
                ArrayList<String> splitParts = new ArrayList<>(10);
                int start = 0;
                do {
                    splitParts.add(source.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                splitParts.add(source.subSequence(start, source.length()).toString());
                parts = splitParts;
            }
            CollectionsKt.addAll(pieces, parts);
        }
        ArrayList<String> cleaned = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pieces, 10));
        for (String piece : pieces) {
            String normalized = normalizeWhitespace(piece);
            // This accepts more prefixes than planTitle: "other(s):" and "combo:" labels are
            // removed as well.
            Pattern prefix = Pattern.compile("^(details?|benefits?|others?|combo)\\s*:\\s*", RegexCompiler.ensureUnicodeCase(2));
            String stripped = prefix.matcher(normalized).replaceAll("");
            cleaned.add(StringsKt.trim(stripped).toString());
        }
        ArrayList<String> meaningful = new ArrayList<>();
        for (String piece : cleaned) {
            // Drops pieces of two characters or fewer, such as the empty strings left by leading
            // or doubled separators.
            if (piece.length() > 2) {
                meaningful.add(piece);
            }
        }
        ArrayList<String> shortened = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(meaningful, 10));
        for (String piece : meaningful) {
            // A piece over 110 characters is cut to 107, trailing whitespace is removed, and "..."
            // is added. The result is therefore never longer than 110 characters.
            if (piece.length() > 110) {
                String head = StringsKt.take(piece, 107);
                int end = head.length();
                while (end > 0 && CharClassifier.isWhitespace(head.charAt(end - 1))) {
                    end--;
                }
                piece = head.substring(0, end) + "...";
            }
            shortened.add(piece);
        }
        HashSet<String> seen = new HashSet<>();
        ArrayList<String> unique = new ArrayList<>();
        for (String value : shortened) {
            // The Locale.US lower-case is only the dedupe key. The kept value keeps its first-seen
            // casing, so "SMS" and "sms" keep only "SMS" if that came first.
            String key = value.toLowerCase(Locale.US);
            if (seen.add(key)) unique.add(value);
        }
        return unique;
    }

    /**
     * Replaces everything in the plan list container with one centred message view.
     */
    public final void showMessage(String message) {
        ((LinearLayout) binding.recentRecipients).removeAllViews();
        ((LinearLayout) binding.recentRecipients).addView(createMessageView(message));
    }

    /**
     * Rebuilds the whole plan list on each call. It shows the loading message, the empty-result
     * message, or one card per plan that passes both the category filter and the search filter.
     */
    public final void renderPlans() {
        LinearLayout container = (LinearLayout) binding.recentRecipients;
        container.removeAllViews();

        if (loading) {
            container.addView(createMessageView("Loading plans..."));
            return;
        }

        ArrayList<MobilePlan> filtered = new ArrayList<>();
        for (MobilePlan plan : plans) {
            // Category matching ignores case, and it is skipped entirely while selectedCategory is
            // "All".
            if (!StringUtils2.areEqual(selectedCategory, "All") && !plan.category.equalsIgnoreCase(selectedCategory)) {
                continue;
            }
            // The verifyButton binding field holds the search text field. Its text is read again
            // for each plan, and a null Editable is treated as an empty query.
            Editable text = ((TextInputEditText) binding.verifyButton).getText();
            String queryText = text != null ? text.toString() : null;
            if (queryText == null) {
                queryText = "";
            }
            String query = CodeHelpers.toLowerCaseWith(Locale.US, StringsKt.trim(queryText).toString(), Locale.US);
            // The query must appear in at least one of title, category, benefits, description,
            // validity or the whole-rupee amount. For example, query "299" keeps a plan with
            // amountPaise 29900. A blank query keeps every plan that passed the category check.
            if (!StringsKt.isBlank(query)
                    && !StringsKt.contains(plan.title.toLowerCase(Locale.US), query, false)
                    && !StringsKt.contains(plan.category.toLowerCase(Locale.US), query, false)
                    && !StringsKt.contains(plan.benefits.toLowerCase(Locale.US), query, false)
                    && !StringsKt.contains(plan.description.toLowerCase(Locale.US), query, false)
                    && !StringsKt.contains(plan.validity.toLowerCase(Locale.US), query, false)
                    && !StringsKt.contains(String.valueOf(plan.amountPaise / 100L), query, false)) {
                continue;
            }
            filtered.add(plan);
        }
        // Reached when no plan passes the filters, and also when plans is empty.
        if (filtered.isEmpty()) {
            container.addView(createMessageView("No plans available for this selection"));
            return;
        }

        // An index loop is used because the position decides the popular badge below.
        for (int i = 0; i < filtered.size(); i++) {
            MobilePlan plan = filtered.get(i);
            // The container is passed so the item gets the right layout params, but with attach
            // set to false. The card is added to the container only at the end of the loop body.
            View itemView = getLayoutInflater().inflate(2131493036, container, false);

            TextView categoryView = (TextView) ViewFinder.findChildViewById(itemView, 2131296448);
            TextView amountView = (TextView) ViewFinder.findChildViewById(itemView, 2131297133);
            TextView benefitsView = (TextView) ViewFinder.findChildViewById(itemView, 2131297136);
            TextView titleView = (TextView) ViewFinder.findChildViewById(itemView, 2131297139);
            TextView popularBadge = (TextView) ViewFinder.findChildViewById(itemView, 2131297276);
            MaterialButton detailsButton = (MaterialButton) ViewFinder.findChildViewById(itemView, 2131297370);
            TextView validityView = (TextView) ViewFinder.findChildViewById(itemView, 2131297643);
            MaterialButton selectButton = (MaterialButton) ViewFinder.findChildViewById(itemView, 2131297662);
            // Picks the first missing view in the listed order, and 0 means every view was found.
            // Intrinsics.throwJavaNpe then stops with the resource name instead of failing later
            // on a null view.
            int missingId = categoryView == null ? 2131296448
                    : amountView == null ? 2131297133
                    : benefitsView == null ? 2131297136
                    : titleView == null ? 2131297139
                    : popularBadge == null ? 2131297276
                    : detailsButton == null ? 2131297370
                    : validityView == null ? 2131297643
                    : selectButton == null ? 2131297662
                    : 0;
            if (missingId != 0) {
                Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
                return;
            }
            // The item layout's root view is the card itself.
            MaterialCardView cardView = (MaterialCardView) itemView;

            amountView.setText(localized(formatRupees(plan.amountPaise)));
            titleView.setText(localized(planTitle(plan)));
            // Benefits that exactly equal the card title (case-sensitive) are left out, so the
            // body does not repeat the headline.
            String title = planTitle(plan);
            ArrayList<String> benefits = planBenefits(plan);
            ArrayList<String> otherBenefits = new ArrayList<>();
            for (String benefit : benefits) {
                if (!StringUtils2.areEqual(benefit, title)) {
                    otherBenefits.add(benefit);
                }
            }
            String visibleBenefits = CollectionUtils2.joinToString(CollectionUtils2.take(3, otherBenefits), " • ", null, 62);
            // With no other benefits, the line falls back to validity and category, for example
            // "28 days • Top Up".
            if (StringsKt.isBlank(visibleBenefits)) {
                visibleBenefits = CodeHelpers.concatThree(validityText(plan.validity), " • ", categoryLabel(plan.category));
            }
            benefitsView.setText(localized(visibleBenefits));
            validityView.setText(localized(validityText(plan.validity)));
            categoryView.setText(localized(categoryLabel(plan.category)));
            // Only the first plan left after filtering shows the badge, so the badge moves
            // whenever the filter changes.
            popularBadge.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

            // The three listeners capture the same plan object with different trailing mode
            // numbers.
            selectButton.setOnClickListener(new PlanClickListener(this, plan, 0));
            detailsButton.setOnClickListener(new PlanClickListener(this, plan, 1));
            cardView.setClickable(true);
            cardView.setFocusable(true);
            // The spoken description combines amount and title, for example "₹299, 2GB/day, view
            // details".
            cardView.setContentDescription(localized(formatRupees(plan.amountPaise) + ", " + planTitle(plan) + ", view details"));
            cardView.setOnClickListener(new PlanClickListener(this, plan, 2));
            container.addView(cardView);
        }
    }

    /**
     * Copies the current target (number, name, operator, circle and their codes) and every field
     * of the chosen plan into extras. The amount is sent as a long count of paise.
     */
    public final void openConfirm(MobilePlan plan) {
        startActivity(new Intent(this, MobileRechargeConfirmActivity.class)
                .putExtra("extra_number", number)
                .putExtra("extra_name", customerName)
                .putExtra("extra_operator", operator)
                .putExtra("extra_operator_code", operatorCode)
                .putExtra("extra_circle", circle)
                .putExtra("extra_circle_code", circleCode)
                .putExtra("extra_plan_id", plan.planId)
                .putExtra("extra_plan_category", plan.category)
                .putExtra("extra_plan_amount_paise", plan.amountPaise)
                .putExtra("extra_plan_title", plan.title)
                .putExtra("extra_plan_validity", plan.validity)
                .putExtra("extra_plan_benefits", plan.benefits)
                .putExtra("extra_plan_description", plan.description)
                .putExtra("extra_plan_raw_code", plan.rawPlanCode));
    }

    /**
     * Inflates the details layout and checks its views the same way renderPlans does. It fills the
     * views from the plan and the current operator and circle, then shows them in a bottom sheet
     * dialog.
     */
    public final void showPlanDetails(MobilePlan plan) {
        View sheetContent = getLayoutInflater().inflate(2131493034, null, false);

        TextView closeButton = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296480);
        TextView amountText2 = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296554);
        TextView benefitsText = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296555);
        TextView categoryText = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296557);
        TextView detailsText = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296558);
        TextView operatorText = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296559);
        TextView titleText = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296560);
        TextView validityText2 = (TextView) ViewFinder.findChildViewById(sheetContent, 2131296561);
        MaterialButton selectButton = (MaterialButton) ViewFinder.findChildViewById(sheetContent, 2131297371);
        int missingId = closeButton == null ? 2131296480
                : amountText2 == null ? 2131296554
                : benefitsText == null ? 2131296555
                : categoryText == null ? 2131296557
                : detailsText == null ? 2131296558
                : operatorText == null ? 2131296559
                : titleText == null ? 2131296560
                : validityText2 == null ? 2131296561
                : selectButton == null ? 2131297371
                : 0;
        if (missingId != 0) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(sheetContent.getResources().getResourceName(missingId)));
            return;
        }
        LinearLayout sheetLayout = (LinearLayout) sheetContent;

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        String amountText = formatRupees(plan.amountPaise);

        // Joins whichever of operator and circle are non-blank, giving "Jio • Delhi", "Jio", or an
        // empty line.
        Iterable lineParts = CollectionsKt.listOf(new String[]{operator, circle});
        ArrayList<String> presentParts = new ArrayList<>();
        for (Object part : lineParts) {
            if (!StringsKt.isBlank((String) part)) {
                presentParts.add((String) part);
            }
        }
        String circleLine = CollectionUtils2.joinToString(presentParts, " • ", null, 62);
        operatorText.setText(localized(circleLine));
        amountText2.setText(WalletHubClient.translateText(amountText));
        titleText.setText(WalletHubClient.translateText(planTitle(plan)));
        validityText2.setText(WalletHubClient.translateText("Validity: ".concat(validityText(plan.validity))));
        categoryText.setText(WalletHubClient.translateText(categoryLabel(plan.category)));

        // Shows at most five benefit lines. When the plan has none, the category label and the
        // validity line are shown instead.
        List benefits = CollectionUtils2.take(5, planBenefits(plan));
        String benefitsLines = CollectionUtils2.joinToString(benefits.isEmpty()
                        ? CollectionsKt.listOf(new String[]{categoryLabel(plan.category), "Validity: ".concat(validityText(plan.validity))})
                        : benefits,
                "\n", new ActionDispatcher(17), 30);
        benefitsText.setText(WalletHubClient.translateText(benefitsLines));

        // Description, benefits and title are normalized, blanks are dropped, and repeats are
        // removed ignoring case, keeping the first. The rest is joined with blank lines, and a
        // fixed notice is used when nothing remains.
        Iterable detailPieces = CollectionsKt.listOf(new String[]{plan.description, plan.benefits, plan.title});
        ArrayList<String> cleanDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(detailPieces, 10));
        for (String piece : (Iterable<String>) detailPieces) {
            cleanDetails.add(normalizeWhitespace(piece));
        }
        ArrayList<String> presentDetails = new ArrayList<>();
        for (String piece : cleanDetails) {
            if (!StringsKt.isBlank(piece)) {
                presentDetails.add(piece);
            }
        }
        List<String> uniqueDetails = new ArrayList<>();
        HashSet<String> usedDetails = new HashSet<>();
        for (String detail : presentDetails) {
            String key = detail.toLowerCase(Locale.US);
            if (usedDetails.add(key)) uniqueDetails.add(detail);
        }
        String details = CollectionUtils2.joinToString(uniqueDetails, "\n\n", null, 62);
        if (StringsKt.isBlank(details)) {
            details = "Complete benefits are shown above. Operator terms and conditions apply.";
        }
        detailsText.setText(WalletHubClient.translateText(details));

        selectButton.setText(localized("Select Plan • ".concat(amountText)));
        closeButton.setOnClickListener(new DismissClickListener(sheetDialog, 3));
        selectButton.setOnClickListener(new DialogClickListener(sheetDialog, this, plan, 2));

        // The content must be set before show(); the window dim is changed afterwards, and only if
        // getWindow() returns a window.
        sheetDialog.setContentView(sheetLayout);
        sheetDialog.setOnShowListener(new DialogShowListener(sheetDialog, this));
        sheetDialog.show();
        Window window = sheetDialog.getWindow();
        if (window != null) window.setDimAmount(0.5f);
    }

    /**
     * The trimmed customer name is shown only when it is non-blank, differs from the number, and
     * differs from the title ignoring case. A name equal to the phone number is therefore hidden.
     * The text is set even when the view is hidden.
     */
    public final void showSummary(String title, String subtitle) {
        ((TextView) binding.historyTitle).setText(localized(title));
        String header = StringsKt.trim(customerName).toString();
        boolean visible = !StringsKt.isBlank(header) && !header.equals(number) && !header.equalsIgnoreCase(title);
        ((TextView) binding.accountBalance).setVisibility(visible ? View.VISIBLE : View.GONE);
        ((TextView) binding.accountBalance).setText(header);
        ((TextView) binding.accountStatus).setText(localized(subtitle));
    }

    /**
     * First resets the icon to a generated badge with no padding. This matters because the same
     * view is reused on each call. If CharClassifier.operatorLogo returns 0, that badge stays;
     * otherwise the logo image, a 7dp padding and a fixed background drawable replace it.
     */
    public final void loadOperatorLogo(String operatorCode) {
        AppCompatImageView securityIcon = (AppCompatImageView) binding.securityIcon;
        securityIcon.setImageDrawable(null);
        securityIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        securityIcon.setBackground(UiSupport.operatorBadge(this, operatorCode, dp(68)));
        securityIcon.setPadding(0, 0, 0, 0);
        int resourceId = CharClassifier.operatorLogo(operatorCode);
        if (resourceId == 0) return;
        securityIcon.setImageResource(resourceId);
        int padding = dp(7);
        securityIcon.setPadding(padding, padding, padding, padding);
        securityIcon.setBackground(getDrawable(2131230983));
        securityIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Each view is checked before the binding is built, so a layout without one of them stops with
     * its resource name. The binding must be assigned before any render call, since those calls
     * read views through it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131493032, null, false);
        MaterialCardView headerCard = (MaterialCardView) ViewFinder.findChildViewById(view, 2131296305);
        AppCompatImageView securityIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, 2131296402);
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
        LinearLayout linkedAccountsSection = (LinearLayout) ViewFinder.findChildViewById(view, 2131296449);
        MaterialButton historyAction = (MaterialButton) ViewFinder.findChildViewById(view, 2131296459);
        TextView accountStatus = (TextView) ViewFinder.findChildViewById(view, 2131296471);
        TextView historyTitle = (TextView) ViewFinder.findChildViewById(view, 2131296943);
        TextView accountIdentifier = (TextView) ViewFinder.findChildViewById(view, 2131297009);
        TextView accountBalance = (TextView) ViewFinder.findChildViewById(view, 2131297052);
        LinearLayout recentRecipients = (LinearLayout) ViewFinder.findChildViewById(view, 2131297135);
        TextInputEditText verifyButton = (TextInputEditText) ViewFinder.findChildViewById(view, 2131297346);
        TextInputLayout searchLayout = (TextInputLayout) ViewFinder.findChildViewById(view, 2131297347);
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
        int missingId = headerCard == null ? 2131296305
                : securityIcon == null ? 2131296402
                : backButton == null ? 2131296405
                : linkedAccountsSection == null ? 2131296449
                : historyAction == null ? 2131296459
                : accountStatus == null ? 2131296471
                : historyTitle == null ? 2131296943
                : accountIdentifier == null ? 2131297009
                : accountBalance == null ? 2131297052
                : recentRecipients == null ? 2131297135
                : verifyButton == null ? 2131297346
                : searchLayout == null ? 2131297347
                : contentLayout == null ? 2131297549
                : 0;
        if (missingId != 0) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        ConstraintLayout root = (ConstraintLayout) view;
        ActivityMobileRechargePlansBinding newBinding = new ActivityMobileRechargePlansBinding(0);
        newBinding.root = root;
        newBinding.securityIcon = securityIcon;
        newBinding.backButton = backButton;
        newBinding.linkedAccountsSection = linkedAccountsSection;
        newBinding.historyAction = historyAction;
        newBinding.accountStatus = accountStatus;
        newBinding.historyTitle = historyTitle;
        newBinding.accountIdentifier = accountIdentifier;
        newBinding.accountBalance = accountBalance;
        newBinding.recentRecipients = recentRecipients;
        newBinding.verifyButton = verifyButton;
        newBinding.contentLayout = contentLayout;
        binding = newBinding;

        setContentView(root);
        EdgeToEdgeHelper.apply((ConstraintLayout) binding.root);

        // Missing extras become empty strings, keeping the non-null rule for the text fields.
        String numberExtra = getIntent().getStringExtra("extra_number");
        number = numberExtra == null ? "" : numberExtra;
        String nameExtra = getIntent().getStringExtra("extra_name");
        customerName = nameExtra != null ? nameExtra : "";

        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.contentLayout, new MultiCallback(8, this));

        ((ImageView) binding.backButton).setOnClickListener(new ActivityClickListener(this, 1));
        // The header title falls back in order: detected operator, then the trimmed customer name
        // (unless blank or equal to the number), then the operator field, then "Recharge Number".
        String detectedOperator = RechargePlans.detectOperator(number);
        loadOperatorLogo(detectedOperator);
        String title = detectedOperator;
        if (StringsKt.isBlank(title)) {
            title = StringsKt.trim(customerName).toString();
            if (StringsKt.isBlank(title) || title.equals(number)) {
                title = operator;
                if (StringsKt.isBlank(title)) {
                    title = "Recharge Number";
                }
            }
        }
        ((TextView) binding.historyTitle).setText(localized(title));
        ((TextView) binding.accountIdentifier).setText(localized(number));
        ((TextView) binding.accountBalance).setVisibility(View.GONE);
        ((TextView) binding.accountStatus).setText(localized("Fetching available plans..."));
        ((MaterialButton) binding.historyAction).setOnClickListener(new ActivityClickListener(this, 0));
        ((TextInputEditText) binding.verifyButton).addTextChangedListener(new ErrorClearingWatcher(9, this));
        // The chips and list are drawn from the initial empty state first. showMessage then
        // replaces the "No plans" text that renderPlans leaves with the detection message.
        renderCategories();
        renderPlans();
        showSummary("Detecting operator...", "Fetching available plans...");
        showMessage("Detecting operator and loading plans...");
        // The task runs off the main thread. Under Android's threading rule, any view changes it
        // makes must be posted back to the main thread.
        new Thread(new RechargeBackgroundTask(this, 1)).start();
    }

    /**
     * Creates a fresh centred, padded, localized message view for each call, so the same view is
     * never added to two parents.
     */
    public final TextView createMessageView(String message) {
        TextView view = new TextView(this);
        view.setText(localized(message));
        view.setTextColor(Color.parseColor("#5D728C"));
        view.setTextSize(13f);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), dp(24), dp(12), dp(24));
        return view;
    }

    /**
     * The cast truncates, so 7dp at density 2.75 is 19.25 and becomes 19 pixels.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Without both an operator and a circle, it clears the plans and redraws, which shows "No
     * plans available". Otherwise it sets loading, redraws the chips, shows a loading message
     * naming the operator and circle, and starts the background task.
     */
    public final void fetchPlans() {
        if (StringsKt.isBlank(operator) || StringsKt.isBlank(circle)) {
            plans = EmptyList.INSTANCE;
            renderCategories();
            renderPlans();
            return;
        }
        loading = true;
        renderCategories();
        showMessage("Loading plans for " + operator + ", " + circle + "...");
        new Thread(new RechargeBackgroundTask(this, 0)).start();
    }

    /**
     * The chips are "All" followed by each distinct raw plan category in first-seen order. For
     * example, categories [Data, Topup, Data] give chips All, Data and Topup, labelled "All
     * Plans", "Data" and "Top Up".
     */
    public final void renderCategories() {
        LinearLayout container = (LinearLayout) binding.linkedAccountsSection;
        container.removeAllViews();
        Iterable categories;
        if (plans.isEmpty()) {
            categories = CollectionsKt.listOf("All");
        } else {
            List allCategory = CollectionsKt.listOf("All");
            ArrayList<String> planCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plans, 10));
            for (MobilePlan plan : plans) {
                planCategories.add(plan.category);
            }
            categories = CollectionUtils2.plus(allCategory, CollectionsKt.toList(new LinkedHashSet<>(planCategories)));
        }
        int i = 0;
        for (Object item : categories) {
            String category = (String) item;
            // The selected chip gets a check mark, a different background drawable, white text and
            // a ", selected" suffix in its content description.
            boolean selected = StringUtils2.areEqual(category, selectedCategory);
            TextView chip = new TextView(this);
            String chipText = categoryLabel(category);
            if (selected) chipText = "✓  ".concat(chipText);
            chip.setText(localized(chipText));
            chip.setGravity(Gravity.CENTER);
            chip.setBackground(getDrawable(selected ? 2131230968 : 2131230967));
            chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#24476F"));
            chip.setTextSize(12f);
            chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
            chip.setMinHeight(dp(42));
            chip.setIncludeFontPadding(false);
            chip.setPadding(dp(15), dp(10), dp(15), dp(10));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(42));
            // A margin is added only before the second and later chips, so the row has no leading
            // gap.
            if (i > 0) params.setMarginStart(dp(8));
            chip.setLayoutParams(params);
            chip.setClickable(true);
            chip.setFocusable(false);
            chip.setContentDescription(localized(CodeHelpers.concatThree(categoryLabel(category), " plans", selected ? ", selected" : "")));
            // The listener captures the raw category, not the display label, so the value used for
            // the selection matches plan.category and the "All" marker.
            chip.setOnClickListener(new ClickDispatcher(10, this, category));
            container.addView(chip);
            i++;
        }
    }

    // Returns the translated text when a translation is available, otherwise the text itself
    private String localized(String text) {
        // Falls back to the original text when the app context has not been set yet or translate
        // returns null.
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.INSTANCE.translate(context, text);
            if (translated != null) {
                return translated;
            }
        }
        return text;
    }
}
