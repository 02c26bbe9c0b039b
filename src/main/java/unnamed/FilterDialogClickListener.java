/*
 * Handles clicks for the expense list, choosing what to do from the action number given at
 * construction: 0 empties the search field, 1 builds and shows a filter bottom sheet, and any
 * other value adds 30 to the page size and redraws the list. The sheet is built in code as a
 * scrollable vertical column with sections for date range, direction, status and amount, made from
 * the presenter's chip-group and amount-field helpers. One value holder, seeded with the
 * presenter's current filter, is handed to each section's listener. The apply listener also gets
 * both amount fields, the error label and the dialog. The presenter's dialog field records the
 * open sheet, so a second click does not open another while it is showing.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilterDialogClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 are handled explicitly, and every other value takes the
     * default branch.
     */
    public final int action;
    public final ExpenseListPresenter host;

    public FilterDialogClickListener(ExpenseListPresenter expenseListPresenter, int i) {
        this.action = i;
        this.host = expenseListPresenter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // i2 is 1 and is passed below as the first int argument of FieldUpdater and
        // DialogDismissListener.
        int i2 = 1;
        ExpenseListPresenter expenseListPresenter = this.host;
        switch (i) {
            case 0:
                expenseListPresenter.binding.searchInput.setText("");
                return;
            case 1:
                Context context = expenseListPresenter.activity;
                Dialog dialog = expenseListPresenter.dialog;
                // A new sheet is built only when none exists or the previous one is no longer
                // showing; otherwise the click does nothing, so repeated taps cannot stack sheets.
                if (dialog == null || !dialog.isShowing()) {
                    BottomSheetDialog sheetDialog = new BottomSheetDialog(context);
                    // Stored before building, so the presenter's dialog field already refers to
                    // this sheet for the guard above.
                    expenseListPresenter.dialog = sheetDialog;
                    // Each listener below receives this same holder, so they all share one filter
                    // slot while the sheet is open.
                    ValueHolder valueHolder3 = new ValueHolder();
                    valueHolder3.value = expenseListPresenter.filter;
                    LinearLayout linearLayout = new LinearLayout(context);
                    // Orientation 1 is vertical; padding is converted from dp: 20 on each side, 12
                    // on top and 24 at the bottom.
                    linearLayout.setOrientation(1);
                    linearLayout.setPadding(expenseListPresenter.dpToPx(20), expenseListPresenter.dpToPx(12), expenseListPresenter.dpToPx(20), expenseListPresenter.dpToPx(24));
                    // The column sits inside a ScrollView, which later becomes the sheet's
                    // content, so a tall form can scroll.
                    ScrollView scrollView = new ScrollView(context);
                    scrollView.addView(linearLayout);
                    LinearLayout linearLayout2 = new LinearLayout(context);
                    // Gravity 16 centres the title and close button vertically in the header row.
                    linearLayout2.setGravity(16);
                    TextView textView2 = new TextView(context);
                    textView2.setText(2131887108);
                    textView2.setTextSize(23.0f);
                    textView2.setGravity(16);
                    textView2.setTextColor(Color.parseColor("#10234B"));
                    // Style 1 is bold.
                    textView2.setTypeface(textView2.getTypeface(), 1);
                    // Width 0 with weight 1 lets the title take all the row width left after the
                    // fixed 48 dp close button.
                    linearLayout2.addView(textView2, new LinearLayout.LayoutParams(0, expenseListPresenter.dpToPx(52), 1.0f));
                    MaterialButton materialButton = new MaterialButton(context, null, 2130969392);
                    materialButton.setText("\u00d7");
                    materialButton.setContentDescription(context.getString(2131887097));
                    materialButton.setMinWidth(0);
                    // The close button passes the sheet and 4 to DismissClickListener.
                    materialButton.setOnClickListener(new DismissClickListener(sheetDialog, 4));
                    linearLayout2.addView(materialButton, new LinearLayout.LayoutParams(expenseListPresenter.dpToPx(48), expenseListPresenter.dpToPx(48)));
                    linearLayout.addView(linearLayout2);
                    ExpenseListPresenter.addSectionHeader(linearLayout, expenseListPresenter, 2131887105);
                    // Small caption that is shared with CustomRangeListener, the range button's
                    // listener and bindCustomRange.
                    TextView textView3 = new TextView(context);
                    textView3.setTextSize(12.0f);
                    textView3.setTextColor(Color.parseColor("#64748B"));
                    // Date-range chips are keyed all, this, last and custom; the filter's current
                    // dateRange is passed as the current key.
                    ChipGroup chipGroup = ExpenseListPresenter.createChipGroup(expenseListPresenter, linearLayout, CollectionsKt.listOf(new Pair2("all", 2131887080), new Pair2("this", 2131887142), new Pair2("last", 2131887113), new Pair2("custom", 2131887104)), ((FilterState) valueHolder3.value).dateRange, new CustomRangeListener(valueHolder3, expenseListPresenter, textView3));
                    MaterialButton materialButton2 = new MaterialButton(context, null, 2130969392);
                    materialButton2.setText(2131887137);
                    materialButton2.setAllCaps(false);
                    materialButton2.setOnClickListener(new LocationClickListener(expenseListPresenter, valueHolder3, chipGroup, textView3, 2));
                    // Walks the group's chips that pass ChipPredicate and stops at the first whose
                    // text equals the custom-range label; if none matches, the loop throws
                    // NoSuchElementException, so the group built above must contain that chip.
                    Sequence chips = ExpenseListPresenter.childChips(chipGroup);
                    Sequence filtered = SequencesKt.filter(chips, ChipPredicate.INSTANCE);
                    Iterator sequenceIterator = filtered.iterator();
                    // Find the "custom" date range chip
                    Chip chip;
                    do {
                        if (!sequenceIterator.hasNext()) {
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        chip = (Chip) sequenceIterator.next();
                    } while (!Intrinsics.areEqual(chip.getText(), context.getString(2131887104)));
                    // The custom chip gets a ClickActionListener built with 11 and the range
                    // button.
                    chip.setOnClickListener(new ClickActionListener(11, materialButton2));
                    linearLayout.addView(textView3);
                    linearLayout.addView(materialButton2);
                    // Called after the caption and button have been added to the column, with the
                    // same holder and caption.
                    ExpenseListPresenter.bindCustomRange(valueHolder3, expenseListPresenter, textView3);
                    ExpenseListPresenter.addSectionHeader(linearLayout, expenseListPresenter, 2131887144);
                    ExpenseListPresenter.createChipGroup(expenseListPresenter, linearLayout, CollectionsKt.listOf(new Pair2("all", 2131887079), new Pair2("in", 2131887117), new Pair2("out", 2131887118)), ((FilterState) valueHolder3.value).direction, new FieldUpdater(0, valueHolder3));
                    ExpenseListPresenter.addSectionHeader(linearLayout, expenseListPresenter, 2131887140);
                    // Status chips use the key success, so a stored status of completed is mapped
                    // to success before it is passed as the current key. For example, completed
                    // becomes success, while processing or failed pass through unchanged. Only the
                    // local copy is changed; the holder keeps completed.
                    String str4 = ((FilterState) valueHolder3.value).status;
                    if (Intrinsics.areEqual(str4, "completed")) {
                        str4 = "success";
                    }
                    ExpenseListPresenter.createChipGroup(expenseListPresenter, linearLayout, CollectionsKt.listOf(new Pair2("all", 2131887079), new Pair2("success", 2131887141), new Pair2("processing", 2131887126), new Pair2("failed", 2131887107)), str4, new FieldUpdater(i2, valueHolder3));
                    ExpenseListPresenter.addSectionHeader(linearLayout, expenseListPresenter, 2131887084);
                    LinearLayout linearLayout3 = new LinearLayout(context);
                    // Both amount fields go into one horizontal row, and their returned pairs are
                    // handed to the apply listener.
                    Pair2 createAmountField = ExpenseListPresenter.createAmountField(expenseListPresenter, linearLayout3, 2131887116, ((FilterState) valueHolder3.value).minAmount);
                    Pair2 createAmountField2 = ExpenseListPresenter.createAmountField(expenseListPresenter, linearLayout3, 2131887115, ((FilterState) valueHolder3.value).maxAmount);
                    linearLayout.addView(linearLayout3);
                    TextView textView4 = new TextView(context);
                    // Error label, left empty here and passed to the apply listener.
                    textView4.setTextColor(Color.parseColor("#B91C1C"));
                    textView4.setTextSize(12.0f);
                    linearLayout.addView(textView4);
                    LinearLayout linearLayout4 = new LinearLayout(context);
                    linearLayout4.setPadding(0, expenseListPresenter.dpToPx(16), 0, 0);
                    MaterialButton materialButton3 = new MaterialButton(context, null, 2130969392);
                    materialButton3.setText(2131887132);
                    materialButton3.setAllCaps(false);
                    // This button gets a ClickDispatcher with code 18, the presenter and the
                    // sheet.
                    materialButton3.setOnClickListener(new ClickDispatcher(18, expenseListPresenter, sheetDialog));
                    linearLayout4.addView(materialButton3, new LinearLayout.LayoutParams(0, expenseListPresenter.dpToPx(56), 1.0f));
                    MaterialButton materialButton4 = new MaterialButton(context);
                    materialButton4.setText(2131887085);
                    materialButton4.setAllCaps(false);
                    materialButton4.setOnClickListener(new ApplyClickListener(createAmountField, createAmountField2, valueHolder3, textView4, expenseListPresenter, sheetDialog));
                    // Zero widths with weights 1.0 and 1.5 split the row 2:3, so the apply button
                    // is 1.5 times as wide as the first button.
                    linearLayout4.addView(materialButton4, new LinearLayout.LayoutParams(0, expenseListPresenter.dpToPx(56), 1.5f));
                    // Every child is cast to MaterialButton, which holds because only the two
                    // buttons above are added to this row.
                    int childCount = linearLayout4.getChildCount();
                    for (int i3 = 0; i3 < childCount; i3++) {
                        MaterialButton materialButton5 = (MaterialButton) linearLayout4.getChildAt(i3);
                        materialButton5.setCornerRadius(expenseListPresenter.dpToPx(14));
                        materialButton5.setLetterSpacing(0.0f);
                        materialButton5.setElevation(0.0f);
                    }
                    // An 8 dp end margin on the first button spaces the pair; the cast holds
                    // because that button was added with LinearLayout.LayoutParams.
                    ViewGroup.LayoutParams layoutParams = linearLayout4.getChildAt(0).getLayoutParams();
                    ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(expenseListPresenter.dpToPx(8));
                    linearLayout.addView(linearLayout4);
                    sheetDialog.setContentView(scrollView);
                    // The dismiss listener receives 1, the presenter and this sheet.
                    sheetDialog.setOnDismissListener(new DialogDismissListener(i2, expenseListPresenter, sheetDialog));
                    sheetDialog.show();
                    DialogWindows.applyEdgeToEdge(sheetDialog, true);
                    // State 3 is the expanded state, so the sheet opens at full height rather than
                    // collapsed.
                    sheetDialog.getBehavior().setState(3);
                    return;
                }
                return;
            default:
                // Adds 30 to pageSize before renderList redraws; for example, a page size of 30
                // becomes 60.
                expenseListPresenter.pageSize += 30;
                expenseListPresenter.renderList();
                return;
        }
    }
}
