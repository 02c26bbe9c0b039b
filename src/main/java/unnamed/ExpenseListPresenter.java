/*
 * Shows a filtered, paged list of wallet transactions and keeps its filter controls in step with
 * the current FilterState. The constructor styles the type chips and wires the search box, chips,
 * filter button and load-more button. applyFilter stores a new filter, resets paging, checks the
 * matching type chip and calls renderList. renderList does all the work of a refresh: it matches
 * items against direction, status, amount bounds, search terms and period, updates the counts and
 * the filter summary, then rebuilds rows for the first pageSize matches under day headers. Static
 * helpers add form controls to a given LinearLayout and convert amounts and dates, and row
 * expansion is driven by expandedIds through bindExpansion.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.WalletActivity;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;

public final class ExpenseListPresenter {

    public final WalletActivity activity;

    public final WalletBinding binding;

    /**
     * Every loaded transaction, unfiltered; renderList walks it as Transaction elements and
     * reports its size as the total. It starts as Kotlin's empty list, so a render before data
     * arrives shows the empty state rather than failing.
     */
    public List items;

    /**
     * Current filter, replaced as a whole by applyFilter; renderList reads it both to match items
     * and to build the filter summary.
     */
    public FilterState filter;

    public BottomSheetDialog dialog;

    /**
     * Ids of transactions whose detail section is open. Because it is keyed by id and not by view,
     * the open state survives renderList discarding and re-inflating every row.
     */
    public final LinkedHashSet expandedIds;

    /**
     * True only while applyFilter checks a type chip from code; it is false again before
     * renderList runs.
     */
    public boolean isUpdating;

    /**
     * Number of matching transactions renderList inflates; it starts at 30 and applyFilter puts it
     * back to 30.
     */
    public int pageSize;

    public final HttpRequest dispatcherQueue;

    /**
     * Both formats use the device's default locale: dateFormat labels day headers and custom
     * ranges, timeFormat adds the time to each row's subtitle.
     */
    public final SimpleDateFormat dateFormat;

    public final SimpleDateFormat timeFormat;

    public ExpenseListPresenter(WalletActivity walletActivity, WalletBinding walletBinding) {
        this.activity = walletActivity;
        this.binding = walletBinding;
        this.items = EmptyList.INSTANCE;
        this.filter = new FilterState();
        this.expandedIds = new LinkedHashSet<>();
        this.pageSize = 30;
        this.dispatcherQueue = new HttpRequest(17, walletBinding.searchInput, new ValueSupplier(14, this));
        this.dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        this.timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // Only children that ChipPredicate accepts get the shared checked and unchecked colors.
        Iterator chipIterator = SequencesKt.filter(childChips((ChipGroup) walletBinding.typeChipGroup), ChipPredicate.INSTANCE).iterator();
        while (chipIterator.hasNext()) {
            styleChip((Chip) chipIterator.next());
        }
        this.binding.searchInput.addTextChangedListener(new ErrorClearingWatcher(12, this));
        // The second argument of FilterDialogClickListener tells the search, filter and load-more
        // buttons apart (0, 1, 2).
        this.binding.searchButton.setOnClickListener(new FilterDialogClickListener(this, 0));
        ((ChipGroup) this.binding.typeChipGroup).setOnCheckedStateChangeListener(new MultiCallback(26, this));
        this.binding.filterButton.setOnClickListener(new FilterDialogClickListener(this, 1));
        ((MaterialButton) this.binding.loadMoreButton).setOnClickListener(new FilterDialogClickListener(this, 2));
    }

    /**
     * The range is end-exclusive, running over indices 0 to getChildCount() − 1, and it is mapped
     * through ValueSupplier lazily, only as the sequence is iterated.
     */
    public static Sequence childChips(ChipGroup chipGroup) {
        return SequencesKt.map(CollectionsKt.asSequence(RangesKt.until(0, chipGroup.getChildCount())), new ValueSupplier(15, chipGroup));
    }

    /**
     * Applies the open or closed state to one row from expandedIds: it shows or hides the details
     * and swaps the chevron. It also rebuilds the header's spoken description from the title, the
     * two text views and a state string, so the text views must be filled before this is called.
     * Pass animate as true only for a user toggle, since renderList binds every row with false.
     */
    public static final void bindExpansion(ExpenseListPresenter expenseListPresenter, Transaction transaction, ContentBinding contentBinding, boolean animate) {
        boolean expanded = expenseListPresenter.expandedIds.contains(transaction.id);
        LinearLayout linearLayout = (LinearLayout) contentBinding.detailsLayout;
        linearLayout.setVisibility(expanded ? 0 : 8);
        ((TextView) contentBinding.chevronText).setText(expanded ? "⌃" : "⌄");
        ((LinearLayout) contentBinding.headerLayout).setContentDescription(transaction.title + ", " + ((Object) ((TextView) contentBinding.primaryText).getText()) + ", " + ((Object) ((TextView) contentBinding.secondaryText).getText()) + ". " + expenseListPresenter.activity.getString(expanded ? 2131887111 : 2131887138));
        // Only opening is animated; closing hides at once. Below API 26 there is no system switch
        // to query, so animators are treated as on.
        if (animate && expanded && (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled())) {
            // The slide starts 8dp below its resting place, converted with the screen density so
            // the distance looks the same at any density; it fades in and rises over 220 ms.
            float f = linearLayout.getResources().getDisplayMetrics().density;
            linearLayout.setAlpha(0.0f);
            linearLayout.setTranslationY(8.0f * f);
            linearLayout.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Lets a caller tell an absent key from a stored 0, which bundle.getLong by itself returns in
     * both cases.
     */
    public static final Long getLongOrNull(String str, Bundle bundle) {
        if (bundle.containsKey(str)) {
            return Long.valueOf(bundle.getLong(str));
        }
        return null;
    }

    /**
     * Amounts are kept as whole hundredths and divided by 100 before formatting, so 12345 is
     * formatted as 123.45 with the currency format CodeHelpers gives for en/IN.
     */
    public static String formatAmount(long j) {
        return CodeHelpers.currencyFormatFor("en", "IN").format(((double) j) / 100.0d);
    }

    /**
     * Adds a weighted amount field to the row and returns the layout and its edit text as a Pair2
     * so the caller can read the value and set errors. A null amount leaves the field empty.
     */
    public static final Pair2 createAmountField(ExpenseListPresenter expenseListPresenter, LinearLayout linearLayout, int i, Long l) {
        String string;
        TextInputLayout textInputLayout = new TextInputLayout(expenseListPresenter.activity, null, 2130969835);
        textInputLayout.setHint((CharSequence) expenseListPresenter.activity.getString(i));
        TextInputEditText textInputEditText = new TextInputEditText(textInputLayout.getContext());
        textInputEditText.setInputType(8194);
        if (l != null) {
            // Locale.US fixes the decimal point whatever the device locale, so 150000 is shown as
            // "1500.00".
            double amount = ((double) l.longValue()) / 100.0d;
            Locale locale = Locale.US;
            string = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
        } else {
            string = null;
        }
        textInputEditText.setText(string != null ? string : "");
        textInputEditText.setSingleLine();
        // The length limit counts every character, the decimal point included.
        textInputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        textInputLayout.addView(textInputEditText, new LinearLayout.LayoutParams(-1, expenseListPresenter.dpToPx(56)));
        // A width of 0 with weight 1 makes fields added to the same row share its width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.setMarginEnd(expenseListPresenter.dpToPx(6));
        linearLayout.addView(textInputLayout, layoutParams);
        return new Pair2(textInputLayout, textInputEditText);
    }

    /**
     * Builds a single-choice chip row from (key, label resource) pairs. The user can't clear the
     * last checked chip, and callback receives option keys, not view ids. If selectedKey matches
     * no option, no chip starts checked.
     */
    public static final ChipGroup createChipGroup(ExpenseListPresenter expenseListPresenter, LinearLayout linearLayout, List list, String selectedKey, Function1 callback) {
        ChipGroup chipGroup = new ChipGroup(expenseListPresenter.activity);
        chipGroup.setSingleSelection(true);
        chipGroup.setSelectionRequired(true);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair2 option = (Pair2) it.next();
            String key = (String) option.first;
            int labelRes = ((Number) option.second).intValue();
            Chip chip = new Chip(expenseListPresenter.activity);
            chip.setId(View.generateViewId());
            chip.setText(labelRes);
            chip.setCheckable(true);
            chip.setChecked(Intrinsics.areEqual(key, selectedKey));
            chip.ensureAccessibleTouchTarget(expenseListPresenter.dpToPx(48));
            styleChip(chip);
            // The generated view id maps back to the option key, and SelectionListener uses this
            // map to turn a checked id into a key for callback.
            linkedHashMap.put(chip.getId(), key);
            chipGroup.addView(chip);
        }
        chipGroup.setOnCheckedStateChangeListener(new SelectionListener(8, linkedHashMap, callback));
        linearLayout.addView(chipGroup);
        return chipGroup;
    }

    /**
     * Adds a bold 16sp section title with 18dp space above and 8dp below.
     */
    public static final void addSectionHeader(LinearLayout linearLayout, ExpenseListPresenter expenseListPresenter, int i) {
        TextView textView = new TextView(expenseListPresenter.activity);
        textView.setText(i);
        textView.setTextSize(16.0f);
        textView.setTypeface(textView.getTypeface(), 1);
        textView.setTextColor(Color.parseColor("#10234B"));
        textView.setPadding(0, expenseListPresenter.dpToPx(18), 0, expenseListPresenter.dpToPx(8));
        linearLayout.addView(textView);
    }

    /**
     * Takes the calendar date of an instant as read in UTC and returns local midnight of that same
     * date. For example, 23:30 UTC on some day yields local midnight of that day, even in a zone
     * where the local date has already moved on.
     */
    public static final long startOfUtcDay(long j) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(j);
        Calendar localCalendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond that set(year, month, day)
        // leaves alone; months are 0-based in both calendars, so the value carries over unchanged.
        localCalendar.clear();
        localCalendar.set(calendar.get(1), calendar.get(2), calendar.get(5));
        return localCalendar.getTimeInMillis();
    }

    /**
     * Shows "start – last day" only for a custom period with both ends set, and empties the text
     * in every other case, so it is safe to call after any filter change.
     */
    public static final void bindCustomRange(ValueHolder valueHolder, ExpenseListPresenter expenseListPresenter, TextView textView) {
        SimpleDateFormat simpleDateFormat = expenseListPresenter.dateFormat;
        String str = "";
        if (Intrinsics.areEqual(((FilterState) valueHolder.value).period, "custom") && ((FilterState) valueHolder.value).customStart != null && ((FilterState) valueHolder.value).customEnd != null) {
            Long start = ((FilterState) valueHolder.value).customStart;
            String startText = simpleDateFormat.format(new Date(start != null ? start.longValue() : 0L));
            Long end = ((FilterState) valueHolder.value).customEnd;
            // The stored end is exclusive, so the last shown day is one millisecond earlier.
            str = CodeHelpers.concatStrings(startText, " – ", simpleDateFormat.format(new Date((end != null ? end.longValue() : 0L) - 1)));
        }
        textView.setText(str);
    }

    /**
     * Gives a chip the shared colors: filled blue with white text when checked, and a pale fill
     * with dark text otherwise. The check mark is hidden.
     */
    public static void styleChip(Chip chip) {
        // ColorStateList uses the first state set that matches, so the checked entry must come
        // first; the empty set matches any state and serves as the default.
        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[0]};
        chip.setChipBackgroundColor(new ColorStateList(iArr, new int[]{Color.parseColor("#0758C9"), Color.parseColor("#F3F7FC")}));
        chip.setTextColor(new ColorStateList(iArr, new int[]{-1, Color.parseColor("#10234B")}));
        chip.setCheckedIconVisible(false);
    }

    /**
     * Entry point for a new filter: it saves the filter, goes back to the first page, checks the
     * matching type chip and renders. Amount, status and period values are not pushed to any
     * control here.
     */
    public final void applyFilter(FilterState filterState) {
        this.filter = filterState;
        this.pageSize = 30;
        this.isUpdating = true;
        String str = filterState.direction;
        ChipGroup chipGroup = (ChipGroup) this.binding.typeChipGroup;
        boolean isIn = Intrinsics.areEqual(str, "in");
        ChipSelectionGroup chipSelectionState = new ChipSelectionGroup(chipGroup);
        // "in" and "out" select their own chips, and any other direction selects the third id.
        // notifyChanged fires only when checkChip reports that the selection actually changed.
        if (isIn) {
            Chip chip = (Chip) chipSelectionState.chipsById.get(2131297676);
            if (chip != null && chipSelectionState.checkChip(chip)) {
                chipSelectionState.notifyChanged();
            }
        } else {
            if (Intrinsics.areEqual(str, "out")) {
                Chip chip2 = (Chip) chipSelectionState.chipsById.get(2131297677);
                if (chip2 != null && chipSelectionState.checkChip(chip2)) {
                    chipSelectionState.notifyChanged();
                }
            } else {
                Chip chip3 = (Chip) chipSelectionState.chipsById.get(2131297675);
                if (chip3 != null && chipSelectionState.checkChip(chip3)) {
                    chipSelectionState.notifyChanged();
                }
            }
        }
        this.isUpdating = false;
        renderList();
    }

    /**
     * Scales by the screen density and cuts off the fraction, so 56dp at density 2.75 gives 154
     * px.
     */
    public final int dpToPx(int i) {
        return (int) (i * this.activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the whole screen from items, filter and the search text, with no incremental
     * updates. The first pass keeps matching transactions in their original order, the second
     * updates the counts, buttons and summary, and the third replaces every row view.
     */
    public final void renderList() {
        List terms;
        Iterable<Transaction> iterable = this.items;
        FilterState filterState = this.filter;
        String query = this.binding.searchInput.getText().toString();
        // The clock is read once, so every item is compared against the same month bounds.
        long now = System.currentTimeMillis();
        String period = filterState.period;
        String statusFilter = filterState.status;
        ArrayList filtered = new ArrayList();
        items:
        for (Transaction transaction : iterable) {
            long timestamp = transaction.timestamp;
            long amount = transaction.amount;
            String status = transaction.status;
            boolean incoming = transaction.incoming;
            String direction = filterState.direction;
            // Direction "in" keeps only incoming items and "out" only outgoing ones. Status passes
            // for "all" or an exact match, and the "success" filter also accepts items whose
            // status is "completed".
            if ((!Intrinsics.areEqual(direction, "in") || incoming) && ((!Intrinsics.areEqual(direction, "out") || !incoming) && (Intrinsics.areEqual(statusFilter, "all") || status.equals(statusFilter) || (Intrinsics.areEqual(statusFilter, "success") && status.equals("completed"))))) {
                Long minAmount = filterState.minAmount;
                // Both amount bounds are inclusive and compared in hundredths, and a null bound
                // means no limit on that side.
                if (minAmount != null && amount < minAmount.longValue()) {
                    continue;
                } else {
                    Long maxAmount = filterState.maxAmount;
                    if (maxAmount != null && amount > maxAmount.longValue()) {
                        continue;
                    } else {
                        // The trimmed query is split on runs of whitespace, so "rent  march" gives
                        // two terms, each matched without regard to case. A blank query gives a
                        // single empty term, which every search text contains, so nothing is
                        // dropped.
                        CharSequence trimmed = StringsKt.trim(query);
                        Pattern pattern = Pattern.compile("\\s+");
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = pattern.matcher(trimmed);
                        if (matcher.find()) {
                            ArrayList pieces = new ArrayList(10);
                            int start = 0;
                            do {
                                pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                            terms = pieces;
                        } else {
                            terms = CollectionsKt.listOf(trimmed.toString());
                        }
                        // Every search term has to appear in the transaction's search text.
                        if (!terms.isEmpty()) {
                            Iterator it = terms.iterator();
                            while (it.hasNext()) {
                                if (!StringsKt.contains(transaction.searchText, (String) it.next(), true)) {
                                    continue items;
                                }
                            }
                        }
                        Pair2 range = null;
                        // Case labels are the strings' hash codes, and equals confirms each match.
                        // A period matching none of them, such as "all", leaves range null and
                        // applies no date limit.
                        switch (period.hashCode()) {
                            case -1349088399:
                                if (period.equals("custom")) {
                                    Long customStart = filterState.customStart;
                                    Long customEnd;
                                    // A custom period missing either end keeps no transaction at
                                    // all.
                                    if (customStart == null || (customEnd = filterState.customEnd) == null) {
                                        continue items;
                                    }
                                    range = new Pair2(customStart, customEnd);
                                    break;
                                }
                                break;
                            case 3314326:
                                if (period.equals("last")) {
                                    // "last" runs from local midnight on the 1st of the previous
                                    // month to midnight on the 1st of the current one. For a clock
                                    // at the 15th of month M, that is [1st of M−1, 1st of M).
                                    // Calendar.add rolls the year over, so January gives December
                                    // of the year before.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(now);
                                    calendar.set(5, 1);
                                    calendar.set(11, 0);
                                    calendar.set(12, 0);
                                    calendar.set(13, 0);
                                    calendar.set(14, 0);
                                    calendar.add(2, -1);
                                    long monthStart = calendar.getTimeInMillis();
                                    calendar.add(2, 1);
                                    range = new Pair2(Long.valueOf(monthStart), Long.valueOf(calendar.getTimeInMillis()));
                                    break;
                                }
                                break;
                            case 3559070:
                                // "this" runs from midnight on the 1st of the current month up to,
                                // but not including, midnight on the 1st of the next month.
                                if (period.equals("this")) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(now);
                                    calendar.set(5, 1);
                                    calendar.set(11, 0);
                                    calendar.set(12, 0);
                                    calendar.set(13, 0);
                                    calendar.set(14, 0);
                                    long monthStart = calendar.getTimeInMillis();
                                    calendar.add(2, 1);
                                    range = new Pair2(Long.valueOf(monthStart), Long.valueOf(calendar.getTimeInMillis()));
                                    break;
                                }
                                break;
                        }
                        // Under any date limit, items with a timestamp of 0 or less are dropped.
                        // The start is inclusive and the end exclusive, matching the exclusive
                        // custom end.
                        if (range == null || (timestamp > 0 && timestamp >= ((Number) range.first).longValue() && timestamp < ((Number) range.second).longValue())) {
                            filtered.add(transaction);
                        }
                    }
                }
            }
        }
        // The count string gets the number of matches and the total loaded, independent of how
        // many rows the current page shows.
        this.binding.resultCountText.setText(this.activity.getString(2131887101, filtered.size(), Integer.valueOf(this.items.size())));
        this.binding.emptyText.setVisibility(filtered.isEmpty() ? 0 : 8);
        // The empty message has one text for no data at all and another for data that the filters
        // hide.
        this.binding.emptyText.setText(this.items.isEmpty() ? 2131887119 : 2131887120);
        ((MaterialButton) this.binding.loadMoreButton).setVisibility(filtered.size() > this.pageSize ? 0 : 8);
        // With two active filters the button reads its label plus " (2)", and with none it shows
        // the bare label.
        this.binding.filterButton.setText(this.activity.getString(2131887108) + (this.filter.activeCount() > 0 ? CodeHelpers.concatIntAndStrings(this.filter.activeCount(), " (", ")") : ""));
        this.binding.activeFiltersText.setVisibility(this.filter.activeCount() > 0 ? 0 : 8);
        FilterState filterState2 = this.filter;
        List parts = CollectionsKt.createListBuilder();
        // The summary lists the active period, direction, status and amount range, joined with " ·
        // ". A status outside processing and failed falls back to the third label.
        if (!Intrinsics.areEqual(filterState2.period, "all")) {
            parts.add(this.activity.getString(Intrinsics.areEqual(filterState2.period, "this") ? 2131887142 : Intrinsics.areEqual(filterState2.period, "last") ? 2131887113 : 2131887104));
        }
        if (!Intrinsics.areEqual(filterState2.direction, "all")) {
            parts.add(this.activity.getString(Intrinsics.areEqual(filterState2.direction, "in") ? 2131887117 : 2131887118));
        }
        if (!Intrinsics.areEqual(filterState2.status, "all")) {
            parts.add(this.activity.getString(Intrinsics.areEqual(filterState2.status, "processing") ? 2131887126 : Intrinsics.areEqual(filterState2.status, "failed") ? 2131887107 : 2131887141));
        }
        Long minAmount = filterState2.minAmount;
        Long maxAmount = filterState2.maxAmount;
        if (minAmount != null || maxAmount != null) {
            String minText;
            String maxText;
            // A missing minimum is shown as "₹0" and a missing maximum as "…", so a filter with
            // only a maximum of 50000 reads "₹0 – " followed by the formatted 500.
            if (minAmount == null || (minText = formatAmount(minAmount.longValue())) == null) {
                minText = "₹0";
            }
            if (maxAmount == null || (maxText = formatAmount(maxAmount.longValue())) == null) {
                maxText = "…";
            }
            parts.add(minText + " – " + maxText);
        }
        List partList = CollectionsKt.build(parts);
        this.binding.activeFiltersText.setText(CollectionUtils2.joinToString(partList, " · ", null, 62));
        // Every row is discarded and rebuilt on each render; per-row state that must persist is
        // kept outside the views, as in expandedIds.
        this.binding.listContainer.removeAllViews();
        String lastDayLabel = "";
        // Only the first pageSize matches are inflated, and raising pageSize followed by a render
        // shows more.
        Iterable<Transaction> page = CollectionUtils2.take(this.pageSize, filtered);
        for (Transaction transaction2 : page) {
            long timestamp = transaction2.timestamp;
            String dayLabel;
            // Items with no positive timestamp share one fallback label instead of a date.
            if (timestamp > 0) {
                dayLabel = this.dateFormat.format(new Date(timestamp));
            } else {
                dayLabel = this.activity.getString(2131887148);
            }
            // A day header is added whenever the day changes.
            if (!Intrinsics.areEqual(dayLabel, lastDayLabel)) {
                TextView textView = new TextView(this.activity);
                textView.setText(dayLabel);
                textView.setTextSize(12.0f);
                textView.setTextColor(Color.parseColor("#64748B"));
                textView.setTypeface(textView.getTypeface(), 1);
                textView.setPadding(dpToPx(4), dpToPx(14), 0, dpToPx(8));
                this.binding.listContainer.addView(textView);
                lastDayLabel = dayLabel;
            }
            // The row is inflated without attaching it so that the container's layout params
            // apply, and it is added only after every view is bound.
            View itemView = this.activity.getLayoutInflater().inflate(2131493048, this.binding.listContainer, false);
            // missingId always holds the id being looked up, so if a lookup fails the exception
            // below names that view.
            int missingId = 2131296766;
            TextView amountView = (TextView) ViewFinder.findById(itemView, 2131296766);
            if (amountView != null) {
                missingId = 2131296767;
                TextView detailView = (TextView) ViewFinder.findById(itemView, 2131296767);
                if (detailView != null) {
                    missingId = 2131296769;
                    MaterialButton materialButton = (MaterialButton) ViewFinder.findById(itemView, 2131296769);
                    if (materialButton != null) {
                        missingId = 2131296770;
                        LinearLayout detailsLayout = (LinearLayout) ViewFinder.findById(itemView, 2131296770);
                        if (detailsLayout != null) {
                            missingId = 2131296771;
                            TextView iconView = (TextView) ViewFinder.findById(itemView, 2131296771);
                            if (iconView != null) {
                                missingId = 2131296772;
                                TextView chevronView = (TextView) ViewFinder.findById(itemView, 2131296772);
                                if (chevronView != null) {
                                    missingId = 2131296777;
                                    TextView titleView = (TextView) ViewFinder.findById(itemView, 2131296777);
                                    if (titleView != null) {
                                        missingId = 2131296778;
                                        TextView noteView = (TextView) ViewFinder.findById(itemView, 2131296778);
                                        if (noteView != null) {
                                            missingId = 2131296781;
                                            TextView referenceView = (TextView) ViewFinder.findById(itemView, 2131296781);
                                            if (referenceView != null) {
                                                missingId = 2131296782;
                                                LinearLayout headerLayout = (LinearLayout) ViewFinder.findById(itemView, 2131296782);
                                                if (headerLayout != null) {
                                                    missingId = 2131296783;
                                                    TextView statusView = (TextView) ViewFinder.findById(itemView, 2131296783);
                                                    if (statusView != null) {
                                                        missingId = 2131296784;
                                                        TextView subtitleView = (TextView) ViewFinder.findById(itemView, 2131296784);
                                                        if (subtitleView != null) {
                                                            LinearLayout rootLayout = (LinearLayout) itemView;
                                                            final ContentBinding contentBinding = new ContentBinding(rootLayout, amountView, detailView, materialButton, detailsLayout, iconView, chevronView, titleView, noteView, referenceView, headerLayout, statusView, subtitleView);
                                                            String status = transaction2.status;
                                                            boolean incoming = transaction2.incoming;
                                                            String amountColor;
                                                            // The amount color is amber for processing, red for
                                                            // failed or outgoing, and green for incoming items
                                                            // that are not failed.
                                                            if (status.equals("processing")) {
                                                                amountColor = "#B45309";
                                                            } else if (status.equals("failed") || !incoming) {
                                                                amountColor = "#B91C1C";
                                                            } else {
                                                                amountColor = "#047857";
                                                            }
                                                            int color = Color.parseColor(amountColor);
                                                            // Processing shows a clock whatever the direction,
                                                            // and otherwise the arrow shows the direction.
                                                            iconView.setText(status.equals("processing") ? "◷" : incoming ? "↙" : "↗");
                                                            iconView.setTextColor(color);
                                                            titleView.setText(transaction2.title);
                                                            String subtitle = transaction2.subtitle;
                                                            String timeSuffix;
                                                            // Without a positive timestamp the subtitle gets no
                                                            // time suffix.
                                                            if (timestamp > 0) {
                                                                timeSuffix = CodeHelpers.concatTwo(" · ", this.timeFormat.format(new Date(timestamp)));
                                                            } else {
                                                                timeSuffix = "";
                                                            }
                                                            subtitleView.setText(subtitle.concat(timeSuffix));
                                                            amountView.setText((incoming ? "+ " : "− ") + formatAmount(transaction2.amount));
                                                            amountView.setTextColor(color);
                                                            // Status text and color differ from the amount: a
                                                            // completed outgoing item has green status text but
                                                            // a red amount, and unknown statuses use the fourth
                                                            // label in the default green.
                                                            statusView.setText(status.equals("completed") ? 2131887098 : status.equals("processing") ? 2131887126 : status.equals("failed") ? 2131887107 : 2131887141);
                                                            String statusColor = "#047857";
                                                            if (status.equals("processing")) {
                                                                statusColor = "#B45309";
                                                            } else if (status.equals("failed")) {
                                                                statusColor = "#B91C1C";
                                                            }
                                                            statusView.setTextColor(Color.parseColor(statusColor));
                                                            // A blank reference is shown as "—", and the button
                                                            // beside it is hidden.
                                                            referenceView.setText(this.activity.getString(2131887147, StringsKt.isBlank(transaction2.reference) ? "—" : transaction2.reference));
                                                            detailView.setText(transaction2.detail);
                                                            String note = transaction2.note;
                                                            noteView.setText(note);
                                                            noteView.setVisibility(StringsKt.isBlank(note) ? 8 : 0);
                                                            materialButton.setVisibility(StringsKt.isBlank(transaction2.reference) ? 8 : 0);
                                                            materialButton.setOnClickListener(new ClickDispatcher(17, this, transaction2));
                                                            // The header click listener gets the row's binding
                                                            // so that it can re-bind the expansion for this row
                                                            // only.
                                                            headerLayout.setOnClickListener(new DialogClickListener(this, transaction2, contentBinding, 3));
                                                            // New rows take their saved open state without
                                                            // animation, so a re-render never replays the
                                                            // opening effect.
                                                            bindExpansion(this, transaction2, contentBinding, false);
                                                            this.binding.listContainer.addView(rootLayout);
                                                            continue;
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
            // This is reached only when a lookup above returned null, and it names the missing
            // view's resource.
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            break;
        }
    }
}
