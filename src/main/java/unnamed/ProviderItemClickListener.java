/*
 * Click handler for one issuer row: it passes the issuer it was built with to the screen's vehicle
 * step, and the clicked view is not read.
 */
package unnamed;

import talrotor.recharge.FastagProviderActivity;

import android.view.View;

/** A FASTag issuer row: picking it goes on to the vehicle screen for that issuer. */
public final class ProviderItemClickListener implements View.OnClickListener {
    public final FastagProviderActivity activity;
    public final ProviderInfo provider;
    public final int kind;

    public ProviderItemClickListener(FastagProviderActivity activity, ProviderInfo provider, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The provider is the one captured in the constructor, not looked up from the view, so
        // each row needs its own listener instance.
        this.activity.openVehicleScreen(this.provider);
    }
}
