/*
 * One listener class serves both issuer-screen controls, and kind picks the branch on each click.
 */
package unnamed;

import talrotor.recharge.FastagProviderActivity;

import android.view.View;

/** The FASTag issuer screen's controls: 0 back closes it, 1 loads the issuers again. */
public final class ProviderScreenClickListener implements View.OnClickListener {
    public final FastagProviderActivity activity;
    public final int kind;

    public ProviderScreenClickListener(FastagProviderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 reloads, not just 1, and each tap calls fetchProviders again.
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            this.activity.fetchProviders();
        }
    }
}
