/*
 * Plain view holder filled by one of two constructors. Every field is final, so the screen it
 * serves is fixed at construction. Code that reads it must know which screen it has, because the
 * other layout's fields are null and using them throws. root and backButton exist in both layouts,
 * and topBar gives each screen's header row one shared name, so shared code can reach the header
 * without checking which constructor ran.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of two screens that share this holder: the more-services screen (first constructor) and
 * the policy detail screen (second constructor). Fields of the other screen stay null. topBar is the
 * header bar of either screen.
 */
public final class MoreServicesBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView versionText;
    public final ImageView chevronIcon;
    public final TextView initialsText;
    public final TextView nameText;
    public final TextView taglineText;
    public final LinearLayout profileCard;
    public final TextView contactText;
    public final LinearLayout sectionContainer;
    public final LinearLayout headerBar;
    public final TextView headerView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView summaryView;
    public final TextView highlightsView;
    public final TextView noteView;
    public final TextView detailsView;
    public final LinearLayout contentLayout;
    public final LinearLayout topBar;

    /**
     * More-services layout. Its eleven views are stored under their own names and every
     * policy-screen field is set to null, so headerView and primaryButton, for example, are null
     * here.
     */
    public MoreServicesBinding(ConstraintLayout root, ImageView backButton, TextView versionText, ImageView chevronIcon, TextView initialsText, TextView nameText, TextView taglineText, LinearLayout profileCard, TextView contactText, LinearLayout sectionContainer, LinearLayout headerBar) {
        this.root = root;
        this.backButton = backButton;
        this.versionText = versionText;
        this.chevronIcon = chevronIcon;
        this.initialsText = initialsText;
        this.nameText = nameText;
        this.taglineText = taglineText;
        this.profileCard = profileCard;
        this.contactText = contactText;
        this.sectionContainer = sectionContainer;
        this.headerBar = headerBar;
        this.headerView = null;
        this.primaryButton = null;
        this.secondaryButton = null;
        this.titleView = null;
        this.subtitleView = null;
        this.summaryView = null;
        this.highlightsView = null;
        this.noteView = null;
        this.detailsView = null;
        this.contentLayout = null;
        // On this screen topBar and headerBar are the same view, so a change made through either
        // name reaches the one header bar.
        this.topBar = headerBar;
    }

    /**
     * Policy-detail layout. The profile and version fields are nulled, and the top bar comes from
     * contentLayout because this layout has no separate headerBar.
     */
    public MoreServicesBinding(ConstraintLayout root, ImageView backButton, TextView headerView, MaterialButton primaryButton, MaterialButton secondaryButton, TextView titleView, TextView subtitleView, TextView summaryView, TextView highlightsView, TextView noteView, TextView detailsView, LinearLayout contentLayout) {
        this.root = root;
        this.backButton = backButton;
        this.versionText = null;
        this.chevronIcon = null;
        this.initialsText = null;
        this.nameText = null;
        this.taglineText = null;
        this.profileCard = null;
        this.contactText = null;
        this.sectionContainer = null;
        this.headerBar = null;
        this.headerView = headerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
        this.highlightsView = highlightsView;
        this.noteView = noteView;
        this.detailsView = detailsView;
        this.contentLayout = contentLayout;
        // Here topBar is the same LinearLayout as contentLayout, so padding or visibility set
        // through topBar affects that view.
        this.topBar = contentLayout;
    }
}
