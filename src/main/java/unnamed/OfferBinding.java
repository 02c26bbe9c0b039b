/*
 * View holder with one constructor per layout. Each constructor fills only its own fields and
 * leaves the rest null, and no field is final, so any field can be reassigned later. root,
 * backButton and topBar are set by both constructors, so shared code can use them on either
 * screen.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the offers screen and of the saved credit cards screen, one constructor per layout.
 */
public final class OfferBinding {
    public MaterialButton actionButton;
    public MaterialButton addCardButton;
    public ImageView backButton;
    public LinearLayout cardsContainer;
    public LinearLayout emptyState;
    public TextView infoText;
    public TextView liveCountText;
    public LinearLayout offerList;
    public ConstraintLayout root;
    public ScrollView scrollView;
    public TextView slidesCountText;
    public LinearLayout topBar;

    /**
     * Saved credit cards screen (CreditCardHomeActivity).
     */
    public OfferBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, LinearLayout linearLayout, ScrollView scrollView, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // On the card screen, offer fields such as infoText, offerList, actionButton and both
        // count texts stay null.
        this.root = constraintLayout;
        this.addCardButton = materialButton;
        this.backButton = imageView;
        this.emptyState = linearLayout;
        this.scrollView = scrollView;
        this.cardsContainer = linearLayout2;
        this.topBar = linearLayout3;
    }

    /**
     * Offers screen (OfferActivity). The live count is also read as slidesCountText.
     */
    public OfferBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, MaterialButton materialButton, TextView textView2, LinearLayout linearLayout2) {
        // On the offers screen, card fields such as addCardButton, cardsContainer, emptyState and
        // scrollView stay null.
        this.root = constraintLayout;
        this.backButton = imageView;
        this.infoText = textView;
        this.offerList = linearLayout;
        this.actionButton = materialButton;
        this.liveCountText = textView2;
        // This is the same TextView as liveCountText, so text set through either name shows in the
        // one view.
        this.slidesCountText = textView2;
        this.topBar = linearLayout2;
    }
}
