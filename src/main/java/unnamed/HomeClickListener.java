/*
 * A click handler tied to one of two home screens and an action code. Code 0 closes the screen.
 * Any other code opens the next screen, chosen by the activity's runtime type.
 */
package unnamed;

import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.CreditCardHomeActivity;
import talrotor.recharge.FastagHomeActivity;
import talrotor.recharge.FastagProviderActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The two buttons of the saved-cards screen (CreditCardHomeActivity) and the saved-FASTags screen
 * (FastagHomeActivity): 0 is back and closes the screen, 1 adds a new one, which starts with
 * picking the card's bank or the tag's issuer.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    /**
     * Only the two supported screens can be passed in, so the instanceof test in onClick has just
     * two possible outcomes.
     */
    public HomeClickListener(CreditCardHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public HomeClickListener(FastagHomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every nonzero action takes the add path, not only 1.
        if (this.action == 0) {
            this.activity.finish();
            return;
        }
        // Any activity that is not a CreditCardHomeActivity must be the FASTag screen here, so it
        // goes to FastagProviderActivity.
        Class<?> next = this.activity instanceof CreditCardHomeActivity
                ? CreditCardBankPickerActivity.class : FastagProviderActivity.class;
        this.activity.startActivity(new Intent(this.activity, next));
    }
}
