/*
 * Tracks which chip ids are checked in a chip group, under single-selection and selection-required
 * rules. checkChip and uncheckChip keep the id set and each chip's own checked state in step.
 * findCheckedChips reports the checked ids in child order, and notifyChanged sends them to the
 * owning ChipGroup's listener. The second constructor puts a context, a name and a callback into
 * the same fields. The casts in the other methods therefore hold only for instances built by the
 * no-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionState {

    public final Object checkables;

    public Object owner;

    public final Serializable checkedIds;

    public boolean singleSelection;

    public boolean selectionRequired;

    public ChipSelectionState() {
        this.checkables = new HashMap();
        this.checkedIds = new HashSet<>();
    }

    /**
     * The method returns false if the id is already checked. In single selection, the chip
     * currently checked is looked up in checkables and unchecked without enforcement before the
     * new id is added. Outside single selection, getCheckedId returns -1, so nothing is unchecked.
     */
    public boolean checkChip(Chip chipToCheck) {
        int id = chipToCheck.getId();
        HashSet checked = (HashSet) this.checkedIds;
        if (checked.contains(id)) {
            return false;
        }
        Chip chip = (Chip) ((HashMap) this.checkables).get(getCheckedId());
        if (chip != null) {
            uncheckChip(chip, false);
        }
        boolean added = checked.add(id);
        if (!chipToCheck.isChecked()) {
            chipToCheck.setChecked(true);
        }
        return added;
    }

    public ArrayList findCheckedChips(ViewGroup parent) {
        // The method walks the children in layout order, so the result follows view order, not the
        // order chips were checked. Views that are not chips are skipped.
        HashSet checked = new HashSet<>((HashSet) this.checkedIds);
        ArrayList<Integer> newCheckedIds = new ArrayList<>();
        for (int i2 = 0; i2 < parent.getChildCount(); i2++) {
            View view = parent.getChildAt(i2);
            if (view instanceof Chip && checked.contains(view.getId())) {
                newCheckedIds.add(Integer.valueOf(view.getId()));
            }
        }
        return newCheckedIds;
    }

    public int getCheckedId() {
        HashSet checked = (HashSet) this.checkedIds;
        // Returns -1 unless selection is single and at least one id is checked.
        if (this.singleSelection && !checked.isEmpty()) {
            return ((Integer) checked.iterator().next()).intValue();
        }
        return -1;
    }

    public void notifyChanged() {
        Object obj = this.owner;
        if (!(obj == null)) {
            new HashSet<>((HashSet) this.checkedIds);
            ContentBuilderHolder contentBuilderHolder = ((ContentBuilderHolder) obj);
            ChipGroup chipGroup = (ChipGroup)(contentBuilderHolder.delegate);

            Listener listener = chipGroup.onCheckedStateChangeListener;
            // Without a listener set on the group, nothing is reported.
            if(!(listener != null)) return;
            listener.onCheckedChanged(chipGroup, chipGroup.checkableGroup.findCheckedChips(chipGroup));
        }
    }

    public boolean uncheckChip(Chip chipToUncheck, boolean enforceSelectionRequirement) {
        int id = chipToUncheck.getId();
        HashSet checked = (HashSet) this.checkedIds;
        if(!checked.contains(id)) return false;
        // With enforcement on, the last checked chip cannot be removed. For example, with one chip
        // checked, uncheckChip(chip, true) sets it checked again and returns false.
        if(enforceSelectionRequirement && checked.size() == 1 && checked.contains(id)) {
            chipToUncheck.setChecked(true);
            return false;
        }
        boolean removed = checked.remove(id);
        if(chipToUncheck.isChecked()) {
            chipToUncheck.setChecked(false);
        }
        return removed;
    }

    public ChipSelectionState(Context context, String name, Callback callback, boolean singleSelection, boolean selectionRequired) {
        // getClass() on a null callback throws NullPointerException here.
        callback.getClass();
        this.checkables = context;
        this.checkedIds = name;
        this.owner = callback;
        this.singleSelection = singleSelection;
        this.selectionRequired = selectionRequired;
    }

}
