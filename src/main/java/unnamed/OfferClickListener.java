/*
 * Handles a click on the offer screen, which either closes it or returns to the home offers in
 * MainActivity, depending on the action fixed at construction.
 */
package unnamed;

import talrotor.recharge.MainActivity;
import talrotor.recharge.OfferActivity;

import android.content.Intent;
import android.view.View;

public final class OfferClickListener implements View.OnClickListener {
    public final int action;
    public final OfferActivity activity;

    public OfferClickListener(OfferActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        OfferActivity offerActivity = this.activity;
        // Action 0 only finishes the activity. Any other value starts MainActivity with the fixed
        // flag value and scroll_to_home_offers set to true, then finishes.
        switch (i) {
            case 0: {
                int flag = OfferActivity.DEFAULT_FLAG;
                offerActivity.finish();
                return;
            }
            default: {
                int flag = OfferActivity.DEFAULT_FLAG;
                offerActivity.startActivity(
                        new Intent(offerActivity, MainActivity.class)
                                .addFlags(603979776)
                                .putExtra("scroll_to_home_offers", true));
                offerActivity.finish();
                return;
            }
        }
    }
}
