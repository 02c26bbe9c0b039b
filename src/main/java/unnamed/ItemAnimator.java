/*
 * Abstract base for item animators, holding a recycler reference, a pending list and four
 * durations. Subclasses supply change animation, ending an animation, running pending ones and the
 * running check. removeAnimatingView releases a holder's view once its animation ends, and
 * dispatchViewRecycled forwards a holder to its owning recycler view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator
{
    public ActionDispatcher2 recyclerView;
    public ArrayList pendingAnimations;
    public long removeDuration;
    public long moveDuration;
    public long addDuration;
    public long changeDuration;

    public abstract boolean animateChange(ViewHolder oldHolder,
                                          ViewHolder newHolder,
                                          PooledSlot preInfo,
                                          PooledSlot postInfo);

    /**
     * With no recycler attached nothing happens; otherwise the holder is made recyclable and its
     * view released unless flag 16 is set on the holder.
     */
    public final void removeAnimatingView(ViewHolder viewHolder)
    {
        ActionDispatcher2 recyclerView = this.recyclerView;
        boolean removed;
        if (recyclerView != null)
        {
            RecyclerView recyclerView2 = (RecyclerView) recyclerView.target;
            removed = true;
            viewHolder.setRecyclable(true);
            View itemView = viewHolder.itemView;
            if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null)
                viewHolder.shadowedHolder = null;
            viewHolder.shadowingHolder = null;
            if ((viewHolder.flags & 16) == 0)
            {
                final RecyclerPool recyclerPool = recyclerView2.h;
                recyclerView2.b0();
                ChildTracker childTracker = recyclerView2.k;
                ChildBucket bucket = (ChildBucket) childTracker.bucket;
                final var holder = (ContentBuilderHolder) childTracker.callback;
                int index = ((RecyclerView) holder.delegate).indexOfChild(itemView);

                // Index -1 means the view is not a child, so it is only unhidden. A hidden child
                // at the index is dropped from the bucket, unhidden and removed. A visible child
                // is left in place, and removed stays false.
                if (index == -1)
                {
                    childTracker.unhideView(itemView);
                }
                else if (bucket.get(index))
                {
                    bucket.remove(index);
                    childTracker.unhideView(itemView);

                    holder.removeChildAt(index);
                }
                else
                    removed = false;

                // A removed view's holder is taken out of the pool and then recycled through it.
                if (removed)
                {
                    final ViewHolder child = RecyclerView.H(itemView);
                    recyclerPool.removeHolder(child);
                    recyclerPool.recycleHolder(child);
                }
                recyclerView2.c0(!removed);

                // A view left in place that is temporarily detached is removed as a detached view
                // instead.
                if (!removed && viewHolder.isTemporarilyDetached()) {
                    recyclerView2.removeDetachedView(itemView, false);
                }
            }
        }
    }

    /**
     * Forwards only holders that are not recycled and lack flag bit 4, and only when an owning
     * recycler view is set.
     */
    public static void dispatchViewRecycled(ViewHolder viewHolder)
    {
        int n = viewHolder.flags;
        if (!viewHolder.isRecycled() && (n & 0x4) == 0)
        {
            final RecyclerView r = viewHolder.ownerRecyclerView;
            if (r != null)
                r.E(viewHolder);
        }
    }

    public abstract void endAnimation(ViewHolder viewHolder);

    public abstract void runPendingAnimations();

    public abstract boolean isRunning();
}
