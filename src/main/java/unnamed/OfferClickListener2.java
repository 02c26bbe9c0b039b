/*
 * Forwards a view click to the held MultiTask by calling invoke().
 */
package unnamed;

import talrotor.recharge.OfferActivity;

import android.view.View;

public final class OfferClickListener2 implements View.OnClickListener {

    public final int $t;
    public final MultiTask $emCallback;

    public OfferClickListener2(MultiTask multiTask, int i) {
        this.$t = i;
        this.$emCallback = multiTask;
    }

    @Override
    public final void onClick(View view) {
        int i = $t;
        MultiTask multiTask = $emCallback;
        // Both branches do the same work, so every $t value ends in exactly one invoke() call.
        switch (i) {
            case 0:
            int IS_SYSTEM_APP_FLAG = OfferActivity.IS_SYSTEM_APP_FLAG;
            multiTask.invoke();
            return;

            default:
            IS_SYSTEM_APP_FLAG = OfferActivity.IS_SYSTEM_APP_FLAG;
            multiTask.invoke();
            return;
        }

    }
}
