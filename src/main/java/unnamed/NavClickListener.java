/*
 * One listener class serves every tappable view of the rewards screen. Each view gets its own
 * instance, and onClick branches on the kind that instance was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import talrotor.recharge.OfferActivity;
import talrotor.recharge.RewardsActivity;
import talrotor.recharge.ShareEarnActivity;

/**
 * Taps on the rewards screen, chosen by kind: 0 back; 1 the rewards row and 4 the points lead to
 * Refer & Earn, where referral points are earned and counted; 2 and 3 (the texts about cashback
 * and offers) lead to the offers.
 */
public final class NavClickListener implements View.OnClickListener {
    public final RewardsActivity activity;
    public final int kind;

    public NavClickListener(RewardsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RewardsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Finishing the activity returns to whatever screen started it.
                activity.finish();
                return;
            case 1:
            case 4:
                // Both destinations are started with extra_manage_mode set to false.
                activity.startActivity(new Intent(activity, ShareEarnActivity.class).putExtra("extra_manage_mode", false));
                return;
            default:
                // Kinds 2 and 3 land here, and so does any kind outside 0 to 4.
                activity.startActivity(new Intent(activity, OfferActivity.class).putExtra("extra_manage_mode", false));
                return;
        }
    }
}
