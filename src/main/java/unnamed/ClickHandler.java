/*
 * One listener per button, told apart by a kind fixed at construction.
 */
package unnamed;

import talrotor.recharge.ElectricityProviderActivity;

import android.view.View;

/** The biller list screen's controls: 0 back closes it, 1 loads the providers again. */
public final class ClickHandler implements View.OnClickListener {
    public final ElectricityProviderActivity activity;
    public final int kind;

    public ClickHandler(ElectricityProviderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 closes the screen; every other kind reloads the providers.
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            this.activity.loadProviders();
        }
    }
}
