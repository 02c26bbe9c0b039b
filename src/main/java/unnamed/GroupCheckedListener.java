/*
 * The static byChip map keeps each chip's group and own listener. register writes the map, while
 * of and userListenerOf read it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

/**
 * Ties a chip to its selection group: register() keeps the group and the chip's own listener for
 * the chip and routes the chip's check changes through ShieldToggleListener kind 0, which updates
 * the group first and then calls the chip's own listener.
 */
public final class GroupCheckedListener implements CheckedStateListener {
    /**
     * Weak keys let an entry go once its chip is no longer referenced elsewhere. WeakHashMap is
     * not thread-safe, hence the synchronized blocks.
     */
    static final WeakHashMap<Chip, GroupCheckedListener> byChip = new WeakHashMap<>();

    public final ChipSelectionGroup group;
    public final CompoundButton.OnCheckedChangeListener userListener;

    public GroupCheckedListener(ChipSelectionGroup group, CompoundButton.OnCheckedChangeListener userListener) {
        this.group = group;
        this.userListener = userListener;
    }

    public static void register(Chip chip, ChipSelectionGroup group, CompoundButton.OnCheckedChangeListener userListener) {
        synchronized (byChip) {
            // Registering the same chip again replaces its earlier entry.
            byChip.put(chip, new GroupCheckedListener(group, userListener));
        }
        chip.setOnCheckedChangeListener(new ShieldToggleListener(chip, 0));
    }

    public static GroupCheckedListener of(Chip chip) {
        synchronized (byChip) {
            return byChip.get(chip);
        }
    }

    public static CompoundButton.OnCheckedChangeListener userListenerOf(Chip chip) {
        GroupCheckedListener listener = of(chip);
        // A chip that was never registered gives null, both from of and here.
        return listener == null ? null : listener.userListener;
    }
}
