/*
 * Stores one of three deferred UI actions in a Runnable so it can be posted and run later. The
 * type field chooses the action. Type 0 sets a TextView's typeface with value as the style. Type 1
 * makes a BottomSheetBehavior settle the view toward state value. Any other type launches an
 * Intent through an IntentLauncher, passing value.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SwitchRunnable implements Runnable {
    // selects the action performed in run()
    public final int type;
    public final Object target;
    public final Object payload;
    public final int value;

    /**
     * This constructor always builds type 1, the bottom-sheet settle action.
     */
    public SwitchRunnable(BottomSheetBehavior behavior, View view, int state) {
        this.type = 1;
        this.payload = behavior;
        this.target = view;
        this.value = state;
    }

    public SwitchRunnable(int value, int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        int value = this.value;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                ((TextView) target).setTypeface((Typeface) payload, value);
                return;
            case 1:
                ((BottomSheetBehavior) payload).startSettling((View) target, value, false);
                return;
            // This branch handles every type other than 0 and 1.
            default:
                ((IntentLauncher) target).launch((Intent) payload, value);
                return;
        }
    }
}
