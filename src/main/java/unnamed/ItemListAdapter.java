/*
 * Shows a list of items in a RecyclerView, where each row is a FrameLayout whose one child view is
 * built by a caller-supplied mapper at bind time. Lists pass through submitList to an
 * AsyncListDiffer. It diffs them with an ItemDiffCallback built from the item and content mappers,
 * then reports the changes to this adapter through AdapterListUpdateCallback. Item count and
 * binding both read the differ's current list.
 */
package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Objects;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;
    public final PairMapper itemRenderer;

    public ItemListAdapter(PairMapper itemMatcher, PairMapper contentMapper, PairMapper pairMapper) {
        ItemDiffCallback diffCallback = new ItemDiffCallback(itemMatcher, contentMapper, 14, false);
        AdapterListUpdateCallback wrapper = new AdapterListUpdateCallback(this);
        // The diff pool (AsyncDifferConfig's default) is created once and shared by every adapter;
        // it has two threads.
        AsyncDifferConfig config = new AsyncDifferConfig.Builder(diffCallback).build();
        AsyncListDiffer listDiffer = new AsyncListDiffer(wrapper, config);
        this.differ = listDiffer;
        this.itemRenderer = pairMapper;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        final ViewGroup viewGroup = ((FrameViewHolder) holder).frame;
        // Row frames are recycled, so the previous child is removed first; otherwise each bind
        // would stack another view in the same frame.
        viewGroup.removeAllViews();
        Object item = this.differ.getCurrentList().get(position);
        // A null item throws NullPointerException here and never reaches the renderer.
        Objects.requireNonNull(item);
        // The renderer gets the item and the frame as parent; its result is cast to View, so any
        // other return type throws ClassCastException.
        View view = (View) this.itemRenderer.apply(item, viewGroup);
        viewGroup.addView(view);
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        final FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(
                new RecyclerView.LayoutParams(-1, -2)
        );
        return new FrameViewHolder(frameLayout);
    }

    public final void submitList(List list) {
        // Identity check only: a list changed in place and passed again is ignored.
        // The first list skips diffing and is reported as all rows inserted.
        this.differ.submitList(list);
    }
}
