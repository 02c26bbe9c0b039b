/*
 * Bundles a KycActivity and a kind number into one no-argument action. invoke runs the matching
 * screen method each time it is called and returns Unit.
 */
package unnamed;

import talrotor.recharge.profile.KycActivity;

import kotlin.Unit;

/**
 * Button actions of the KYC screen, picked by kind: 0 chooses the document, 1 submits it, 2
 * refreshes the status, 3 goes back to the profile and any other kind retries a failed load.
 */
public final class ClickAction implements Action {
    public final KycActivity activity;
    public final int kind;

    public ClickAction(KycActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        KycActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.chooseDocument();
                break;
            case 1:
                activity.submitDocument();
                break;
            case 2:
                activity.loadVerificationStatus();
                break;
            case 3:
                activity.finish();
                break;
            // Any kind above 3, or a negative one, reloads the status, which is the same call as
            // kind 2.
            default:
                activity.loadVerificationStatus();
                break;
        }
        return Unit.INSTANCE;
    }
}
