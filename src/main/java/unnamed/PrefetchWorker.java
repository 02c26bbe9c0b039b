/*
 * Schedules and runs item prefetching for a set of RecyclerViews between frames. setPrefetchVector
 * records a view's scroll delta and, when the view allows it and no run is pending, posts this
 * worker. run takes the latest drawing time among visible views and calls flushPrefetchTasks with
 * a deadline. The flush turns each visible view's (position, distance) pairs into reusable tasks,
 * sorts them and fetches view holders in order, going one level into nested RecyclerViews.
 * frameDeadline serves as the pending-run flag and is cleared after every run.
 */
package unnamed;

import android.os.Trace;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class PrefetchWorker implements Runnable {
    /**
     * Sorts tasks in flushPrefetchTasks. Unused tasks with a null view must sort after used ones,
     * because the loop stops at the first null view.
     */
    public static final PrefetchComparator prefetchComparator = new PrefetchComparator(13);
    public static final ThreadLocal<PrefetchWorker> threadLocal = new ThreadLocal<>();
    /**
     * Reused across flushes: run tasks are cleared rather than removed, so the list only grows.
     */
    public ArrayList<PrefetchTask> prefetchTasks;
    /**
     * Added to the latest drawing time to form the flush deadline.
     */
    public long prefetchDeadlineNs;
    /**
     * The views served by this worker; both run and the flush skip those whose window is not
     * visible.
     */
    public ArrayList<RecyclerView> views;
    /**
     * Nonzero while a run is posted, which stops setPrefetchVector from posting again. run resets
     * it to 0.
     */
    public long frameDeadline;

    public final void setPrefetchVector(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.x && this.frameDeadline == 0) {
            this.frameDeadline = recyclerView.getNanoTime();
            recyclerView.post(this);
        }
        // The delta is stored on every call, even when nothing is posted, so the next flush uses
        // the latest vector.
        PrefetchRegistry prefetchRegistry = recyclerView.k0;
        prefetchRegistry.prefetchDx = dx;
        prefetchRegistry.prefetchDy = dy;
    }

    /**
     * Returns null when an attached child already shows the position and passes the f() check, so
     * the position is not fetched twice. Otherwise it fetches a holder within the deadline and
     * passes it straight to the pool or to recycleView.
     */
    public static ViewHolder prefetchPositionWithDeadline(RecyclerView recyclerView, int position, long deadlineNs) {
        int childCount = recyclerView.k.t();
        for (int i = 0; i < childCount; i++) {
            ViewHolder viewHolder = RecyclerView.H(recyclerView.k.s(i));
            if (viewHolder.c == position && !viewHolder.f()) {
                return null;
            }
        }
        RecyclerPool recyclerPool = recyclerView.h;
        ViewHolder holder;
        try{
            // The finally block makes sure P(false) follows O() even when the fetch throws.
            recyclerView.O();
            holder = recyclerPool.getViewHolderForPosition(position, deadlineNs);
            if (holder != null) {
                if (!holder.e() || holder.f()) {
                    recyclerPool.addToPool(holder, false);
                } else {
                    recyclerPool.recycleView(holder.a);
                }
            }
        }finally {
            recyclerView.P(false);
        }
        // Null also when getViewHolderForPosition produced no holder.
        return holder;
    }

    /**
     * Makes two passes over the visible views: the first counts pairs to size the task list once,
     * and the second fills the tasks.
     */
    public final void flushPrefetchTasks(long deadlineNs) {
        int i;
        ArrayList<PrefetchTask> tasks = this.prefetchTasks;

        ArrayList<RecyclerView> views = this.views;
        int size = views.size();
        int taskCount = 0;
        for (i = 0; i < size; i++) {
            RecyclerView recyclerView = views.get(i);
            // 0 is View.VISIBLE. Both passes apply the same test, so the count matches the tasks
            // filled, unless visibility changes in between.
            if (recyclerView.getWindowVisibility() == 0) {
                PrefetchRegistry prefetchRegistry = recyclerView.k0;
                prefetchRegistry.collectPrefetchPositions(recyclerView, false);
                taskCount += prefetchRegistry.count;
            }
        }

        tasks.ensureCapacity(taskCount);
        taskCount = 0;
        for (i = 0; i < size; i++) {
            RecyclerView recyclerView = views.get(i);
            if (recyclerView.getWindowVisibility() == 0) {
                PrefetchRegistry prefetchRegistry = recyclerView.k0;
                // Velocity is |dx| + |dy|. For dx = -30 and dy = 10 it is 40, so an item at
                // distance 25 is immediate and one at 60 is not.
                int velocity = Math.abs(prefetchRegistry.prefetchDx) + Math.abs(prefetchRegistry.prefetchDy);
                int taskIndex = taskCount;
                for (int j = 0; j < prefetchRegistry.count * 2; j += 2) {
                    PrefetchTask prefetchTask;
                    // Existing tasks are reused in place, and new ones are added only past the
                    // current size.
                    if (taskIndex >= tasks.size()) {
                        prefetchTask = new PrefetchTask();
                        tasks.add(prefetchTask);
                    } else {
                        prefetchTask = tasks.get(taskIndex);
                    }
                    // Pairs of (position, distance) collected by the registry.
                    int[] positions = (int[]) prefetchRegistry.prefetchArray;
                    int distance = positions[j + 1];
                    prefetchTask.immediate = distance <= velocity;
                    prefetchTask.viewVelocity = velocity;
                    prefetchTask.distanceToItem = distance;
                    prefetchTask.view = recyclerView;
                    prefetchTask.position = positions[j];
                    taskIndex++;
                }
                taskCount = taskIndex;
            }
        }
        i = 0;
        Collections.sort(tasks, prefetchComparator);

        // Sorted tasks without a view mark the end of the pending work.
        while (i < tasks.size()) {
            PrefetchTask prefetchTask = tasks.get(i);
            if (prefetchTask.view != null) {
                // Immediate tasks get Long.MAX_VALUE as their deadline, so they are fetched
                // whatever the frame time.
                long taskDeadlineNs = prefetchTask.immediate ? Long.MAX_VALUE : deadlineNs;
                ViewHolder holder = prefetchPositionWithDeadline(prefetchTask.view, prefetchTask.position, taskDeadlineNs);
                // Nested prefetch happens only when the fetched holder passes the e() and f()
                // checks and holder.b yields a RecyclerView.
                if (holder != null && holder.b != null && holder.e() && !holder.f()) {
                    RecyclerView nestedView = (RecyclerView) holder.b.get();
                    if (nestedView != null) {
                        // A nested view that has children first has its item animator handled and
                        // its children returned to its pool, so its registry collects from a clean
                        // state.
                        if (nestedView.H && nestedView.k.t() != 0) {
                            RecyclerPool recyclerPool = nestedView.h;
                            ItemAnimator itemAnimator = nestedView.Q;
                            if (itemAnimator != null) {
                                itemAnimator.e();
                            }
                            LayoutManager layoutManager = nestedView.s;
                            if (layoutManager != null) {
                                layoutManager.h0(recyclerPool);
                                nestedView.s.i0(recyclerPool);
                            }
                            recyclerPool.attachedScrap.clear();
                            recyclerPool.recycleCachedViews();
                        }
                        PrefetchRegistry nestedRegistry = nestedView.k0;
                        // true marks this as a nested collection, unlike the false used for
                        // top-level views.
                        nestedRegistry.collectPrefetchPositions(nestedView, true);

                        if (nestedRegistry.count != 0) {
                            try {
                                int level = TraceConstants.LEVEL;
                                Trace.beginSection("RV Nested Prefetch");
                                LayoutState layoutState = nestedView.l0;
                                RecyclerAdapter adapter = nestedView.r;
                                // The nested layout state is set to step 1 with the adapter's
                                // current item count before any fetch.
                                layoutState.layoutStep = 1;
                                layoutState.itemCount = adapter.getItemCount();
                                layoutState.inPreLayout = false;
                                layoutState.trackOldChanges = false;
                                layoutState.measuring = false;

                                for (int j = 0; j < nestedRegistry.count * 2; j += 2) {
                                    // Nested positions use the frame deadline even when the outer
                                    // task was immediate.
                                    prefetchPositionWithDeadline(nestedView, ((int[]) nestedRegistry.prefetchArray)[j], deadlineNs);
                                }
                            } finally {
                                int level = TraceConstants.LEVEL;
                                Trace.endSection();
                            }
                        }
                    }
                }
                // The task is cleared but kept for reuse; its null view marks it unused for the
                // loop.
                prefetchTask.immediate = false;
                prefetchTask.viewVelocity = 0;
                prefetchTask.distanceToItem = 0;
                prefetchTask.view = null;
                prefetchTask.position = 0;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void run() {
        ArrayList<RecyclerView> views = this.views;
        try {
            int level = TraceConstants.LEVEL;
            Trace.beginSection("RV Prefetch");
            // No views, no visible view, or drawing times that are all 0 skip the flush.
            if (!views.isEmpty()) {
                int size = views.size();
                long latestDrawingTime = 0;
                for (int i = 0; i < size; i++) {
                    RecyclerView recyclerView = views.get(i);
                    if (recyclerView.getWindowVisibility() == 0) {
                        latestDrawingTime = Math.max(recyclerView.getDrawingTime(), latestDrawingTime);
                    }
                }

                if (latestDrawingTime != 0) {
                    // Milliseconds become nanoseconds, so a drawing time of 16 ms gives 16,000,000
                    // ns plus prefetchDeadlineNs.
                    flushPrefetchTasks(this.prefetchDeadlineNs + TimeUnit.MILLISECONDS.toNanos(latestDrawingTime));
                }
            }
        } finally {
            // This runs in finally, so a flush that throws still lets setPrefetchVector post
            // again.
            this.frameDeadline = 0;
            int level = TraceConstants.LEVEL;
            Trace.endSection();
        }
    }
}
