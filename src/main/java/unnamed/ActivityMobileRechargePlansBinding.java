/*
 * Holds the plans screen's views in plain mutable fields that the activity fills in after
 * construction.
 */
package unnamed;

import android.view.View;

/**
 * Views of the recharge plans screen (MobileRechargePlansActivity). The activity creates the
 * binding empty and assigns each view it has looked up.
 */
public final class ActivityMobileRechargePlansBinding {
    public final int kind;
    /**
     * Typed as View and null until assigned, so callers must cast it and must not read it before
     * the activity sets it.
     */
    public View accountBalance;
    public View accountIdentifier;
    public View accountStatus;
    public View backButton;
    public View contentLayout;
    public View historyAction;
    public View historyTitle;
    public View linkedAccountsSection;
    public View recentRecipients;
    public View root;
    public View securityIcon;
    public View verifyButton;

    public ActivityMobileRechargePlansBinding(int kind) {
        this.kind = kind;
    }
}
