/*
 * Adapts the chip group's checked-state callback so implementers receive the checked ids as a
 * plain ArrayList.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

/** A chip group's checked-chips listener: gets the group and the ids of its checked chips. */
public interface SelectionCallback extends ChipGroup.OnCheckedStateChangeListener {
    void onChipsChanged(ChipGroup group, ArrayList checkedIds);

    @Override
    default void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        // The ids are copied into a new list, so the implementer can keep or change it without
        // touching the list the group passed in.
        onChipsChanged(group, new ArrayList(checkedIds));
    }
}
