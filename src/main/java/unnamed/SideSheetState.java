/*
 * Holds the sheet's behaviour, drag helper and view, plus a pending target, so at most one settle
 * is queued on the view at a time.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles a side sheet into a target state once its drag has ended (TaskRunnable kind 25 runs the
 * posted settle; while the drag helper still settles it is scheduled again).
 */
public final class SideSheetState {
    public final SideSheetBehavior behavior;
    public final ViewDragHelper dragHelper;
    public final android.view.View sheet;
    public int targetState;
    public boolean settlePosted;

    public SideSheetState(SideSheetBehavior behavior, ViewDragHelper dragHelper, android.view.View sheet) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.sheet = sheet;
    }

    /**
     * Repeated calls before the posted task runs only replace targetState. For example, calls with
     * 3 and then 5 post once, and the settle uses 5. A new post happens only while settlePosted is
     * false.
     */
    public void scheduleSettle(int state) {
        this.targetState = state;
        if (!this.settlePosted) {
            this.settlePosted = true;
            this.sheet.post(new TaskRunnable(25, this));
        }
    }
}
