/*
 * Stages one chip change at a time: checkChip or uncheckChip records pendingId and pendingUncheck,
 * and notifyChanged later applies the staged change to the group and clears it. The calls must
 * come in that order. A second staging call before notifyChanged overwrites the first, and
 * notifyChanged with nothing staged does nothing.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Selection changes of a ChipGroup made in two steps: checkChip / uncheckChip decide whether the
 * change happens (false when the chip already is in that state, or when unchecking would leave a
 * selection-required group empty), notifyChanged applies it to the group, which tells the group's
 * checked-state listener.
 */
public final class ChipSelectionGroup {
    public final ChipGroup group;
    /**
     * Filled once from the group's Chip children, in child order. A later child with a reused id
     * replaces the earlier chip's value.
     */
    public final LinkedHashMap<Integer, Chip> chipsById = new LinkedHashMap<>();
    public final boolean selectionRequired;
    /**
     * View.NO_ID means nothing is staged.
     */
    int pendingId = View.NO_ID;
    boolean pendingUncheck;

    public ChipSelectionGroup(ChipGroup group) {
        this.group = group;
        // Read once here, so later changes to the group's setting are not reflected in this field.
        this.selectionRequired = group.isSelectionRequired();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Chip) {
                this.chipsById.put(child.getId(), (Chip) child);
            }
        }
    }

    public boolean checkChip(Chip chip) {
        if (this.group.getCheckedChipIds().contains(chip.getId())) {
            return false;
        }
        this.pendingId = chip.getId();
        this.pendingUncheck = false;
        return true;
    }

    public boolean uncheckChip(Chip chip, boolean enforceSelectionRequirement) {
        List<Integer> checked = this.group.getCheckedChipIds();
        if (!checked.contains(chip.getId()) && !chip.isChecked()) {
            return false;
        }
        // Keeps the group from going empty: when at most one chip is checked, the chip is set
        // checked again and nothing is staged.
        if (enforceSelectionRequirement && checked.size() <= 1) {
            chip.setChecked(true);
            return false;
        }
        this.pendingId = chip.getId();
        this.pendingUncheck = true;
        return true;
    }

    public void notifyChanged() {
        if (this.pendingId == View.NO_ID) {
            return;
        }
        Chip chip = (Chip) this.group.findViewById(this.pendingId);
        if (this.pendingUncheck) {
            // The staged chip may have left the group since it was staged; in that case the
            // uncheck is skipped.
            if (chip != null) {
                chip.setChecked(false);
            }
        } else {
            this.group.check(this.pendingId);
        }
        // Reset so that a repeated notifyChanged does not apply the same change twice.
        this.pendingId = View.NO_ID;
    }
}
