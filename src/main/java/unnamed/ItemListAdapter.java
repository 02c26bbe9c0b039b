package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows come from differ.currentList. Each row is a FrameLayout that itemRenderer fills on every
 * bind.
 */
public final class ItemListAdapter extends RecyclerAdapter {
    public final ListDiffer differ;
    public final PairMapper itemRenderer;

    public ItemListAdapter(ItemMatcher itemMatcher, PairMapper contentMapper, PairMapper pairMapper) {
        ItemDiffCallback diffCallback = new ItemDiffCallback(itemMatcher, contentMapper, 14, false);
        ObserverWrapper observerWrapper = new ObserverWrapper(this);
        Object sharedConfig = ListDiffer.sharedConfig;
        ContentInfoWrapper wrapper = new ContentInfoWrapper(3, this);
        // The diff pool is created once, under Events.lock, and shared by every adapter; it has
        // two threads.
        synchronized (Events.lock) {
            if (Events.diffExecutor == null) {
                Events.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService  executorService = Events.diffExecutor;
        KindedPair config = new KindedPair(5, executorService, diffCallback);
        ListDiffer listDiffer = new ListDiffer(wrapper, config);
        this.differ = listDiffer;
        listDiffer.listeners.add(observerWrapper);
        this.itemRenderer = pairMapper;
    }

    @Override
    public final int getItemCount() {
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        final ViewGroup viewGroup = ((FrameViewHolder) holder).frame;
        // Holders are reused, so the last row's view is removed before the new one is added.
        viewGroup.removeAllViews();
        Object item = this.differ.currentList.get(position);
        // A null item throws here rather than reaching the renderer.
        Objects.requireNonNull(item);
        View view = (View) this.itemRenderer.apply(item, viewGroup);
        viewGroup.addView(view);
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        final FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(
                new ItemLayoutParams(-1, -2)
        );
        return new FrameViewHolder(frameLayout);
    }

    public final void submitList(List list) {
        ListDiffer listDiffer = this.differ;
        final ContentInfoWrapper wrapper = listDiffer.updateCallback;
        // The generation goes up on every call, even when the same list comes back. The task
        // receives the value current at submission.
        final int generation = ++listDiffer.generation;
        List previousList = listDiffer.sourceList;
        // Identity check only: a list changed in place and passed again is ignored.
        if (list == previousList) {
            return;
        }
        // The first list skips diffing and is reported as all rows inserted. A null list with no
        // previous list already returned above.
        if (previousList == null) {
            listDiffer.sourceList = list;
            listDiffer.currentList = Collections.unmodifiableList(list);
            wrapper.onInserted(0, list.size());
            listDiffer.notifyCurrentListChanged();
            return;
        }
        ((Executor) listDiffer.config.value).execute(new DiffTask(listDiffer, previousList, list, generation));
    }
}
