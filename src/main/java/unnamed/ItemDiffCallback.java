/*
 * Adapts two PairMapper functions to DiffUtil. Each callback passes the old and new item to its
 * mapper and unboxes the result, so a mapper must return a non-null Boolean or the unboxing throws
 * NullPointerException.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil item callback built from two functions of (old item, new item): the first tells
 * whether both are the same item, the second whether its shown content is unchanged. Both
 * return a Boolean.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final PairMapper itemMatcher;
    public final PairMapper contentMatcher;

    public ItemDiffCallback(PairMapper itemMatcher, PairMapper contentMatcher, int kind, boolean flag) {
        this.itemMatcher = itemMatcher;
        this.contentMatcher = contentMatcher;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return (Boolean) this.itemMatcher.apply(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return (Boolean) this.contentMatcher.apply(oldItem, newItem);
    }
}
