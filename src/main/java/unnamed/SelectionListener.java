/*
 * Adapts a chip group's selection to a single string key. The listener is built with an id-to-key
 * map and a callback, and on every change it forwards at most one key.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Checked-state listener of a filter chip group (ExpenseListPresenter.createChipGroup, kind 8): the
 * checked chip's id is turned back into its option key through keysById, and the key is handed to
 * the callback. A group with no checked chip calls nothing.
 */
public final class SelectionListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Map keysById;
    public final Function1 callback;

    public SelectionListener(int kind, Map keysById, Function1 callback) {
        this.kind = kind;
        this.keysById = keysById;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List checkedIds) {
        // Only the first checked id is read; firstOrNull gives null for an empty list, which is
        // the "nothing checked" case.
        Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
        if (checkedId == null) {
            return;
        }
        // An id with no entry in keysById also yields null, so unmapped chips are ignored.
        String key = (String) this.keysById.get(checkedId);
        if (key != null) {
            this.callback.invoke(key);
        }
    }
}
