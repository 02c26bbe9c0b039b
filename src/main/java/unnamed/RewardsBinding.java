/*
 * One holder serves three layouts. Each constructor fills only its own layout's views and leaves
 * the rest null. A caller must read only the fields its constructor set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the mobile recharge, rewards and FASTag home screens, one constructor per layout.
 */
public final class RewardsBinding {
    /**
     * The fields are not final, so each constructor can leave the others null.
     */
    public MaterialButton addButton;
    public ImageView backButton;
    public LinearLayout cardList;
    public LinearLayout contactsList;
    public TextView contactsTitle;
    public LinearLayout emptyState;
    public LinearLayout footer;
    public TextView footerText;
    public TextInputEditText numberInput;
    public TextView pointsText;
    public LinearLayout primaryRow;
    public LinearLayout recentList;
    public ConstraintLayout root;
    public ScrollView scrollView;
    public TextView subText;
    public LinearLayout topBar;

    /**
     * Mobile recharge number screen (MobileRechargeActivity). footer is the top bar that takes the
     * status bar inset.
     */
    public RewardsBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextInputEditText textInputEditText, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // Recharge layout: the top bar goes to footer, while pointsText, topBar, addButton and the
        // other fields stay null.
        this.root = constraintLayout;
        this.backButton = imageView;
        this.contactsList = linearLayout;
        this.contactsTitle = textView;
        this.numberInput = textInputEditText;
        this.recentList = linearLayout2;
        this.footer = linearLayout3;
    }

    /**
     * Rewards screen (RewardsActivity).
     */
    public RewardsBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, LinearLayout linearLayout2) {
        // Rewards layout: here the top bar goes to topBar rather than footer.
        this.root = constraintLayout;
        this.backButton = imageView;
        this.pointsText = textView;
        this.subText = textView2;
        this.primaryRow = linearLayout;
        this.footerText = textView3;
        this.topBar = linearLayout2;
    }

    /**
     * Saved FASTags screen (FastagHomeActivity).
     */
    public RewardsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, LinearLayout linearLayout, ScrollView scrollView, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // The FASTag layout shares root, backButton and topBar with the rewards form; the fields
        // belonging only to the other layouts stay null.
        this.root = constraintLayout;
        this.addButton = materialButton;
        this.backButton = imageView;
        this.emptyState = linearLayout;
        this.scrollView = scrollView;
        this.cardList = linearLayout2;
        this.topBar = linearLayout3;
    }
}
