/*
 * Builds a monthly money summary screen entirely in code from values passed in the launching
 * intent: money in and out, net flow, transaction counts by status, and a per-label spending
 * breakdown. onCreate lays out a header and a scrolling column, then appends cards made by
 * createCard and filled with text views from createTextView or createStyledTextView. Amounts are
 * long values in minor units, and formatAmount turns them into currency strings. Every visible
 * string is passed through WalletHubClient's translator when its app context is set, and otherwise
 * the untranslated text is shown.
 */
package talrotor.recharge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.CodeHelpers;
import unnamed.ColoredValue;
import unnamed.InsetsPaddingListener;
import kotlin.collections.CollectionsKt;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import androidx.core.view.ViewCompat;

public final class HistoryAnalyticsActivity extends BaseActivity {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Shifts the decimal point two places, so 12345 becomes 123.45 before the en/IN currency
     * format is applied; negative values such as a net outflow keep their sign.
     */
    public static String formatAmount(long amount) {
        return CodeHelpers.currencyFormatFor("en", "IN").format(new BigDecimal(amount).movePointLeft(2));
    }

    // Bit 4 of defaults selects the default colour, bit 8 turns bold off.
    public static TextView createStyledTextView(HistoryAnalyticsActivity activity, String text, float size, String colorHex, int defaults) {
        // With bit 4 set the passed colour is ignored, which is why every call here that passes a
        // null colour also sets bit 4; without it a null would reach Color.parseColor.
        return activity.createTextView(text, size, (defaults & 4) != 0 ? "#102C50" : colorHex, (defaults & 8) == 0);
    }

    /**
     * Cards fill the parent's width, wrap their height and stack vertically; the 14dp bottom
     * margin spaces consecutive cards in the content column. Color.parseColor throws
     * IllegalArgumentException on an unparseable colour string.
     */
    public final LinearLayout createCard(String colorHex) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(1);
        card.setPadding(this.dpToPx(18), this.dpToPx(14), this.dpToPx(18), this.dpToPx(14));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(colorHex));
        background.setCornerRadius(this.dpToPx(20));
        background.setStroke(this.dpToPx(1), Color.parseColor("#E8EFF7"));
        card.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = this.dpToPx(14);
        card.setLayoutParams(params);
        return card;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WalletHubClient translator = WalletHubClient.instance;
        // super.onCreate must run before any views are built or content is set.
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(1);
        root.setBackgroundColor(-1);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(0);
        header.setGravity(16);
        header.setPadding(this.dpToPx(12), this.dpToPx(12), this.dpToPx(16), this.dpToPx(16));
        header.setBackgroundResource(2131230927);
        ImageButton backButton = new ImageButton(this);
        backButton.setImageResource(2131231367);
        backButton.setColorFilter(-1);
        backButton.setBackgroundColor(0);
        Context appContext = WalletHubClient.appContext;
        String accessibilityLabel = "Back";
        // Falls back to the untranslated "Back" when no app context is set or the translator
        // returns null.
        if (appContext != null) {
            String translated = translator.translate(appContext, "Back");
            if (translated != null) {
                accessibilityLabel = translated;
            }
        }
        backButton.setContentDescription(accessibilityLabel);
        backButton.setPadding(this.dpToPx(12), this.dpToPx(12), this.dpToPx(12), this.dpToPx(12));
        backButton.setOnClickListener(new ClickActionListener(3, this));
        header.addView(backButton, new LinearLayout.LayoutParams(this.dpToPx(48), this.dpToPx(48)));
        header.addView(this.createTextView("Monthly analysis", 21f, "#FFFFFF", true));
        root.addView(header);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        content.setPadding(this.dpToPx(16), this.dpToPx(18), this.dpToPx(16), this.dpToPx(24));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        scrollView.setFillViewport(true);
        // A zero height with weight 1 makes the scroll area take all height left below the header.
        root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1f));
        this.setContentView(root);
        // The listener is installed after setContentView on the root, and receives both the header
        // and the content column, so insets can be applied to them.
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(header, this, content, 2);
        // Touches the store so its static state is initialised before the listener is installed.
        WeakHashMap viewMap = ViewTagStore.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        // Missing extras default to zero, so an intent without figures still shows zero amounts.
        long incoming = this.getIntent().getLongExtra("incoming", 0L);
        long outgoing = this.getIntent().getLongExtra("outgoing", 0L);
        ViewGroup summaryCard = this.createCard("#F0F8FF");
        String month = this.getIntent().getStringExtra("month");
        summaryCard.addView(this.createTextView(month == null ? "" : month, 14f, "#075FCC", true));
        summaryCard.addView(createStyledTextView(this, "Your money, at a glance", 23f, null, 4));
        summaryCard.addView(createStyledTextView(this, "Successful transactions \u2022 Full month", 12f, "#63758C", 8));
        content.addView(summaryCard);
        // Net flow is computed here as incoming minus outgoing, so 5000 in and 8000 out shows a
        // negative amount.
        for (ColoredValue element : (List<ColoredValue>) CollectionsKt.listOf(new ColoredValue[]{new ColoredValue(incoming, "\u2193  Money in", "#078265"),
                new ColoredValue(outgoing, "\u2191  Money out", "#075FCC"),
                new ColoredValue(incoming - outgoing, "Net flow", "#102C50")})) {
            String label = element.label;
            long amount = ((Number) element.value).longValue();
            String color = element.color;
            ViewGroup amountCard = this.createCard("#FFFFFF");
            amountCard.addView(this.createTextView(label, 13f, color, true));
            amountCard.addView(this.createTextView(formatAmount(amount), 28f, color, true));
            // The comparison uses the raw label held in ColoredValue; translation happens only
            // inside createTextView, so this check still works when the label is shown translated.
            if (label.equals("Net flow")) {
                amountCard.addView(createStyledTextView(this, "Money in minus money out \u2022 Not wallet balance", 11f, "#63758C", 8));
            }
            content.addView(amountCard);
        }
        ViewGroup overviewCard = this.createCard("#FFFFFF");
        overviewCard.addView(createStyledTextView(this, "Transaction overview", 17f, null, 4));
        overviewCard.addView(createStyledTextView(this, this.getIntent().getIntExtra("count", 0) + " transactions this month", 13f, "#63758C", 8));
        // In this list the ColoredValue value is an intent extra key rather than an amount, and
        // each status count is read under that key with a default of 0.
        for (ColoredValue element : (List<ColoredValue>) CollectionsKt.listOf(new ColoredValue[]{new ColoredValue("successful", "Successful", "#078265"),
                new ColoredValue("processing", "Processing", "#AA6C09"), new ColoredValue("failed", "Failed", "#C13743")})) {
            String label = element.label;
            String countKey = (String) element.value;
            String color = element.color;
            overviewCard.addView(createStyledTextView(this, label + "  \u00b7  " + this.getIntent().getIntExtra(countKey, 0), 14f, color, 8));
        }
        content.addView(overviewCard);
        ViewGroup breakdownCard = this.createCard("#FFFFFF");
        breakdownCard.addView(createStyledTextView(this, "Spending breakdown", 17f, null, 4));
        // Absent arrays are replaced with empty ones so the loop below needs no null checks.
        String[] labels = this.getIntent().getStringArrayExtra("labels");
        if (labels == null) {
            labels = new String[0];
        }
        long[] amounts = this.getIntent().getLongArrayExtra("amounts");
        if (amounts == null) {
            amounts = new long[0];
        }
        if (labels.length == 0) {
            breakdownCard.addView(createStyledTextView(this, "No successful outgoing payments this month.", 13f, "#63758C", 8));
        }
        int labelCount = labels.length;
        int amountIndex = 0;
        int labelIndex = 0;
        // Labels drive the loop: an amounts array shorter than labels gives 0 for the missing
        // entries, and extra amounts are ignored.
        while (labelIndex < labelCount) {
            String label = labels[labelIndex];
            // The amount index advances in step with the label index, so the two arrays are paired
            // by position.
            int nextAmountIndex = amountIndex + 1;
            long amount;
            if (amountIndex >= 0 && amountIndex < amounts.length) {
                amount = amounts[amountIndex];
            } else {
                amount = 0L;
            }
            breakdownCard.addView(createStyledTextView(this, label, 14f, null, 4));
            breakdownCard.addView(createStyledTextView(this, formatAmount(amount), 13f, "#63758C", 8));
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // The bar uses a 0–1000 scale so a label's share of money out gets tenth-of-a-percent
            // resolution.
            progressBar.setMax(1000);
            int progress;
            if (outgoing > 0L) {
                // The share of total outgoing is scaled to 1000, e.g. 2500 of 10000 gives 250, a
                // quarter-filled bar; an amount larger than outgoing exceeds the max, and
                // ProgressBar clamps it.
                progress = (int) ((double) amount / outgoing * 1000.0);
            } else {
                // With no positive outgoing total there is nothing to take a share of, and the
                // division is avoided.
                progress = 0;
            }
            progressBar.setProgress(progress);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#078EEB")));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ECF3FC")));
            // The bar's accessibility text combines the label and formatted amount, and is
            // translated as a whole when possible.
            String description = CodeHelpers.concatStrings(label, ": ", formatAmount(amount));
            Context descriptionContext = WalletHubClient.appContext;
            if (descriptionContext != null) {
                String translated = translator.translate(descriptionContext, description);
                if (translated != null) {
                    description = translated;
                }
            }
            progressBar.setContentDescription(description);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, this.dpToPx(6));
            barParams.bottomMargin = this.dpToPx(12);
            breakdownCard.addView(progressBar, barParams);
            labelIndex++;
            amountIndex = nextAmountIndex;
        }
        content.addView(breakdownCard);
        // The footer wording depends on the "offline" extra, which selects the saved-history note
        // over the explanation of what the figures include.
        content.addView(createStyledTextView(this,
                this.getIntent().getBooleanExtra("offline", false)
                ? "Saved history \u00b7 Refresh All History for the latest figures."
                : "Based on loaded history. Failed and processing amounts are excluded. Search and filters do not change this monthly overview.",
                12f, "#63758C", 8));
        // areAnimatorsEnabled exists only from API 26, so older devices always animate; newer ones
        // skip the fade and slide-in when animations are turned off.
        if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
            content.setAlpha(0f);
            content.setTranslationY(this.dpToPx(8));
            content.animate().alpha(1f).translationY(0f).setDuration(220L).start();
        }
    }

    public final int dpToPx(int dp) {
        // The cast truncates, e.g. 18dp at density 2.75 is 49.5 and becomes 49px.
        return (int) (dp * this.getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(String text, float size, String colorHex, boolean bold) {
        TextView textView = new TextView(this);
        Context appContext = WalletHubClient.appContext;
        if (appContext != null) {
            // A null translation keeps the original text.
            String translated = WalletHubClient.instance.translate(appContext, text);
            if (translated != null) {
                text = translated;
            }
        }
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.parseColor(colorHex));
        if (bold) {
            textView.setTypeface(textView.getTypeface(), 1);
        }
        // The 5dp top and bottom padding gives stacked text lines their spacing inside cards.
        textView.setPadding(0, this.dpToPx(5), 0, this.dpToPx(5));
        return textView;
    }
}
