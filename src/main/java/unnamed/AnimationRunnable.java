/*
 * Starts one queued batch of item animations on a ViewAnimator, then discards that batch. The $t
 * code picks the batch kind. 0 is a list of ProgressState moves, 1 is a list of HolderChange
 * changes, and any other value is a list of ItemHolder additions. For each entry, the holder is
 * recorded in a tracking list on the ViewAnimator, a listener is attached, and a
 * ViewPropertyAnimator starts with the matching duration. Afterwards the batch list is emptied and
 * removed from moveLists, changeLists or addLists.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class AnimationRunnable implements Runnable {

    public final int $t;
    public final ViewAnimator $this;
    public final ArrayList $items;

    public AnimationRunnable(ViewAnimator viewAnimator, ArrayList arrayList, int i) {
        this.$t = i;
        this.$this = viewAnimator;
        this.$items = arrayList;
    }

    @Override
    public final void run() {
        ItemHolder viewHolder, viewHolderChange;

        int i = $t;
        ViewAnimator o = $this;
        ArrayList list = $items;
        int index = 0;
        int size;

        switch (i) {
            case 0:
            size = list.size();
            while (index < size) {
                ProgressState move = (ProgressState) list.get(index);
                index++;
                ItemHolder holder = move.session;
                int view = move.startIndex;
                int oldX = move.endIndex;
                int newX = move.pageSize;
                int newY = move.pageCount;
                o.getClass();
                View view1 = holder.itemView;
                // The offsets are target minus start on each axis. For example, startIndex 10 and
                // pageSize 40 give deltaX 30, while endIndex 5 and pageCount 5 give deltaY 0, so
                // only translationX is animated back to 0.
                int deltaX = newX - view;
                int deltaY = newY - oldX;
                if (deltaX != 0) {
                    view1.animate().translationX(0.0F);
                }

                if (deltaY != 0) view1.animate().translationY(0.0F);

                ViewPropertyAnimator animation = view1.animate();
                // The holder is tracked in pendingMoves before the animation starts, and the
                // listener receives both deltas along with it.
                o.pendingMoves.add(holder);
                ItemAnimatorListener animatorListener = new ItemAnimatorListener(o, holder, deltaX, view1, deltaY, animation);

                animation.setDuration(o.moveDuration).setListener(animatorListener).start();
            }

            list.clear();
            o.moveLists.remove(list);
            return;

            case 1:
            size = list.size();
            while (index < size) {
                HolderChange info = (HolderChange) list.get(index);
                index++;
                ArrayList changeList = o.changeAddList;
                long duration = o.changeDuration;
                viewHolderChange = info.oldHolder;
                View oldView = null;
                if (viewHolderChange != null) oldView = viewHolderChange.itemView;
                viewHolder = info.newHolder;
                View newView = null;
                if (viewHolder != null) newView = viewHolder.itemView;
                View view = newView;

                // The old and new sides are handled independently, so a HolderChange with only one
                // holder still animates that one.
                if (oldView != null) {

                    ViewPropertyAnimator duration1 = oldView.animate().setDuration(duration);
                    changeList.add(info.oldHolder);
                    // The outgoing view slides by the distance from its old bounds to its new ones
                    // while fading to alpha 0. For example, fromLeft 0 and toLeft 50 move it 50
                    // pixels right.
                    duration1.translationX(info.toLeft - info.fromLeft);
                    duration1.translationY(info.toTop - info.fromTop);
                    duration1.alpha(0.0F).setListener(new ChangeListener(o, info, duration1, oldView, 0)).start();
                }

                if (view != null) {
                    ViewPropertyAnimator a = view.animate();
                    changeList.add(info.newHolder);
                    // The incoming view returns to translation 0 and full opacity over the same
                    // changeDuration. The last ChangeListener argument is 0 for the old view and 1
                    // for the new one.
                    a.translationX(0).translationY(0).setDuration(duration).alpha(1.0F).setListener(new ChangeListener(o, info, a, view, 1)).start();
                }
            }

            list.clear();
            o.changeLists.remove(list);
            return;

            default:
            size = list.size();

            while (index < size) {
                viewHolderChange = (ItemHolder) list.get(index);
                index++;
                o.getClass();
                View view = viewHolderChange.itemView;
                ViewPropertyAnimator a = view.animate();
                o.addAnimations.add(viewHolderChange);

                ViewAnimatorListener s = new ViewAnimatorListener(o, viewHolderChange, view, a);

                // Added items fade in to alpha 1 over addDuration, after being tracked in
                // addAnimations.
                a.alpha(1.0F).setDuration(o.addDuration).setListener(s).start();
            }
            list.clear();
            o.addLists.remove(list);
        }

    }
}
