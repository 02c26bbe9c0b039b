/*
 * Holds the views of a recharge screen, filled by one of five constructors that each take a
 * different set of views. Every constructor fills the thirteen final generic fields by position,
 * so which view sits in a field depends on the constructor used. The first, fourth and fifth
 * constructors also fill screen-specific names that point at the same view objects. Fields a
 * constructor does not assign stay null, and the class has no other code, so callers must read the
 * names that match the constructor they called.
 */
package unnamed;

import talrotor.recharge.util.LoadingRowsView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RechargeLayoutBinding {
    /**
     * Because assignment is positional, a field's declared type is all it guarantees. recyclerView
     * holds a RecyclerView from the first constructor, a MaterialCardView from the third, a
     * TextView from the fourth and an ImageView from the second and fifth. inputEditText holds a
     * MaterialButton in every constructor but the first.
     */
    public final View buttonsLayout;
    public final LinearLayout contentLayout;
    public final TextView errorText;
    public final View footerLayout;
    public final ImageView imageView;
    public final TextView inputEditText;
    public final View inputLayout;
    public final View loadingRows;
    public final View recyclerView;
    public final View rootView;
    public final View scrollView;
    public final TextView subtitleText;
    public final TextView titleText;

    // Names read by the provider list screen (first constructor), the mobile recharge confirm
    // screen (fourth) and the credit card entry screen (fifth). They hold the same views as the
    // generic fields above.
    public TextView amountText;
    /**
     * These are non-final and set only by the constructors named above; read through any other
     * constructor they are null.
     */
    public TextView bankNameText;
    public View backButton;
    public View cardNumberInput;
    public View cardView;
    public View confirmButton;
    public View fetchButton;
    public View logoView;
    public TextView maskedNumberText;
    public View mobileInput;
    public TextView nameText;
    public TextView numberText;
    public View operatorImage;
    public View operatorText;
    public View payButton;
    public View planDetailsText;
    public View planTitleText;
    public View root;
    public View topBar;
    public View validityText;
    public View walletBalanceText;

    // Names read by the provider list screen (first constructor).
    public TextView emptyMessage;
    public View providerList;
    public View searchInput;
    public View searchLayout;
    public TextView subtitle;
    public TextView title;

    /**
     * The three TextViews are cross-named here: the view stored as errorText is also title,
     * subtitleText is subtitle and titleText is emptyMessage. Each pair is one object, so changing
     * it through either name changes what the other reads. backButton is the imageView and topBar
     * is buttonsLayout.
     */
    public RechargeLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, LoadingRowsView loadingRowsView, ScrollView scrollView, RecyclerView recyclerView, LinearLayout linearLayout, LinearLayout linearLayout2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout3) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.loadingRows = loadingRowsView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.contentLayout = linearLayout;
        this.buttonsLayout = linearLayout2;
        this.inputEditText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.errorText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
        this.footerLayout = linearLayout3;
        this.title = textView;
        this.subtitle = textView2;
        this.emptyMessage = textView3;
        this.providerList = recyclerView;
        this.searchInput = textInputEditText;
        this.searchLayout = textInputLayout;
        this.root = constraintLayout;
        this.backButton = imageView;
        this.topBar = linearLayout2;
    }

    /**
     * Fills only the generic fields; every screen-specific field stays null after this
     * constructor.
     */
    public RechargeLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageButton imageButton, FrameLayout frameLayout2, MaterialButton materialButton, View view, MaterialCardView materialCardView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.loadingRows = frameLayout;
        this.contentLayout = linearLayout;
        this.imageView = imageView;
        this.recyclerView = imageView2;
        this.buttonsLayout = materialCardView;
        this.scrollView = frameLayout2;
        this.inputEditText = materialButton;
        this.inputLayout = view;
        this.footerLayout = imageButton;
        this.rootView = constraintLayout2;
        this.errorText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    /**
     * Also fills only the generic fields; here inputLayout holds the ProgressBar and four generic
     * fields hold MaterialCardViews.
     */
    public RechargeLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, TextView textView, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView2, MaterialCardView materialCardView3, MaterialCardView materialCardView4, LinearLayout linearLayout, MaterialButton materialButton2, ProgressBar progressBar, TextView textView3, TextView textView4) {
        this.imageView = imageView;
        this.inputEditText = materialButton;
        this.errorText = textView;
        this.footerLayout = materialButton2;
        this.loadingRows = materialCardView2;
        this.subtitleText = textView2;
        this.scrollView = materialCardView3;
        this.recyclerView = materialCardView4;
        this.contentLayout = linearLayout;
        this.buttonsLayout = materialCardView;
        this.inputLayout = progressBar;
        this.titleText = textView3;
        this.rootView = textView4;
    }

    /**
     * The single MaterialButton is stored as inputEditText, payButton and confirmButton, so all
     * three names refer to one button, and a click listener set through pay or confirm replaces
     * the other.
     */
    public RechargeLayoutBinding(ConstraintLayout constraintLayout, TextView textView, ShapeableImageView shapeableImageView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, MaterialButton materialButton, LinearLayout linearLayout, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.errorText = textView;
        this.loadingRows = shapeableImageView;
        this.imageView = imageView;
        this.subtitleText = textView2;
        this.titleText = textView3;
        this.scrollView = textView4;
        this.recyclerView = textView5;
        this.buttonsLayout = textView6;
        this.inputEditText = materialButton;
        this.contentLayout = linearLayout;
        this.inputLayout = textView7;
        this.footerLayout = textView8;
        this.amountText = textView;
        this.operatorImage = shapeableImageView;
        this.backButton = imageView;
        this.nameText = textView2;
        this.numberText = textView3;
        this.operatorText = textView4;
        this.planDetailsText = textView5;
        this.planTitleText = textView6;
        this.payButton = materialButton;
        this.confirmButton = materialButton;
        this.validityText = textView7;
        this.walletBalanceText = textView8;
    }

    /**
     * The first input is mobileInput, stored generically as scrollView with its TextInputLayout in
     * buttonsLayout. The second input is cardNumberInput, stored as inputLayout with its
     * TextInputLayout in footerLayout. bankNameText, maskedNumberText, cardView and fetchButton
     * are the views held in errorText, subtitleText, loadingRows and inputEditText.
     */
    public RechargeLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, FrameLayout frameLayout, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextView textView3, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = imageView2;
        this.errorText = textView;
        this.subtitleText = textView2;
        this.loadingRows = frameLayout;
        this.inputEditText = materialButton;
        this.scrollView = textInputEditText;
        this.buttonsLayout = textInputLayout;
        this.inputLayout = textInputEditText2;
        this.footerLayout = textInputLayout2;
        this.titleText = textView3;
        this.contentLayout = linearLayout;
        this.root = constraintLayout;
        this.backButton = imageView;
        this.logoView = imageView2;
        this.bankNameText = textView;
        this.maskedNumberText = textView2;
        this.cardView = frameLayout;
        this.fetchButton = materialButton;
        this.cardNumberInput = textInputEditText2;
        this.mobileInput = textInputEditText;
        this.topBar = linearLayout;
    }
}
