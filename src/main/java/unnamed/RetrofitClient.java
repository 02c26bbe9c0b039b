/*
 * Plain holder of view references, filled once in the constructor; it looks nothing up itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the Refer & Earn screen (activity_share_earn), in the order ShareEarnActivity looks
 * them up: back, copy-code and invite buttons, referral code, invite link, referral count, info
 * text, the admin's manage button, the top bar and the points total.
 */
public final class RetrofitClient {
    public final ConstraintLayout root;
    public final View backView;
    public final View primaryButton;
    public final View secondaryButton;
    public final TextView referralCodeText;
    public final TextView inviteLinkText;
    public final TextView referralsText;
    public final TextView infoText;
    public final View manageButton;
    public final LinearLayout contentLayout;
    public final TextView totalPointsText;
    /** The top bar (contentLayout, top_bar) that takes the status-bar inset as extra top padding. */
    public final View headerView;

    /**
     * The buttons arrive as ImageView and MaterialButton but are stored as View. Callers therefore
     * need a cast to use anything beyond View methods.
     */
    public RetrofitClient(ConstraintLayout root, ImageView backView, MaterialButton primaryButton, MaterialButton secondaryButton,
            TextView referralCodeText, TextView inviteLinkText, TextView referralsText, TextView infoText,
            MaterialButton manageButton, LinearLayout contentLayout, TextView totalPointsText) {
        this.root = root;
        this.backView = backView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.referralCodeText = referralCodeText;
        this.inviteLinkText = inviteLinkText;
        this.referralsText = referralsText;
        this.infoText = infoText;
        this.manageButton = manageButton;
        this.contentLayout = contentLayout;
        this.totalPointsText = totalPointsText;
        // headerView is the same object as contentLayout, so padding set through one shows on the
        // other.
        this.headerView = contentLayout;
    }
}
