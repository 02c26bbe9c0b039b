/*
 * Keeps typed references to the views of two different layouts in one class. Each constructor
 * fills only the fields its screen has, and every other field stays null. Code for one screen must
 * therefore read only that screen's fields. A few views are stored under two names, so code
 * written against either name reaches the same object.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the wallet screen and of the pay-anyone screen, one constructor per layout.
 */
public final class WalletBinding {
    /**
     * Fields are public and mutable, and which ones are non-null depends only on the constructor
     * used. For example, contactsList is set only by the pay-anyone constructor and balanceText
     * only by the wallet one.
     */
    public TextInputEditText accountInput;
    public MaterialButton actionButton;
    public ImageView actionImage;
    public TextView activeFiltersText;
    public TextInputEditText amountInput;
    public TextView avatarText;
    public ImageView backButton;
    public TextView balanceText;
    public TextView contactsHeader;
    public RecyclerView contactsList;
    public TextView contactsStatusText;
    public ScrollView contentScroll;
    public LinearLayout detailsLayout;
    public TextView emailText;
    public TextView emptyText;
    public MaterialButton filterButton;
    public MaterialButton headerButton;
    public LinearLayout insetsRoot;
    public LinearLayout listContainer;
    public MaterialButton loadMoreButton;
    public LinearLayout messageCard;
    public TextView messageText;
    public TextInputEditText mobileInput;
    public TextInputEditText nameInput;
    public TextView nameText;
    public TextView phoneText;
    public ImageView qrImage;
    public LinearLayout recentContainer;
    public TextView recentStatusText;
    public LinearLayout resultCard;
    public TextView resultCountText;
    public ConstraintLayout root;
    public MaterialButton searchButton;
    public EditText searchInput;
    public MaterialButton secondaryActionButton;
    public MaterialButton sideButton;
    public TextView statusText;
    public MaterialButton submitButton;
    public TextView subtitleText;
    public TextInputEditText targetInput;
    public TextInputLayout targetInputLayout;
    public TextView titleText;
    public ChipGroup typeChipGroup;
    public MaterialButton upiModeButton;
    public TextView upiText;
    public MaterialButton verifyButton;
    public TextView walletIdLabel;
    public TextView walletIdText;
    public MaterialButton walletModeButton;

    /**
     * Wallet screen (WalletActivity), including the history list that ExpenseListPresenter drives.
     * upiText is also read as emailText.
     */
    public WalletBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, MaterialButton materialButton2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, MaterialButton materialButton3, MaterialButton materialButton4, LinearLayout linearLayout2, MaterialButton materialButton5, TextView textView5, LinearLayout linearLayout3, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ImageView imageView2, ScrollView scrollView, EditText editText, MaterialButton materialButton6, TextView textView10, ChipGroup chipGroup, TextView textView11) {
        // Arguments are matched by position, and many share a type: eleven TextViews and six
        // MaterialButtons. Swapping two of the same type still compiles but binds the wrong views,
        // so the argument order must stay in step with the caller.
        this.root = constraintLayout;
        this.actionButton = materialButton;
        this.actionImage = imageView;
        this.sideButton = materialButton2;
        this.upiText = textView;
        // upiText and emailText are one view, so text written through one name replaces text
        // written through the other, and the last write wins.
        this.emailText = textView;
        this.phoneText = textView2;
        this.avatarText = textView3;
        this.balanceText = textView4;
        this.filterButton = materialButton3;
        this.headerButton = materialButton4;
        this.listContainer = linearLayout2;
        this.loadMoreButton = materialButton5;
        this.activeFiltersText = textView5;
        this.emptyText = textView6;
        this.resultCountText = textView7;
        this.walletIdText = textView8;
        this.walletIdLabel = textView9;
        this.qrImage = imageView2;
        this.contentScroll = scrollView;
        // This field holds a plain EditText here, while the pay-anyone constructor stores a
        // TextInputEditText in it. That works because TextInputEditText extends EditText, but code
        // should not cast it to the subclass on the wallet screen.
        this.searchInput = editText;
        this.searchButton = materialButton6;
        this.statusText = textView10;
        this.typeChipGroup = chipGroup;
        this.nameText = textView11;
    }

    /**
     * Pay-anyone screen (PayAnyoneActivity). The payment panel is detailsLayout, the verify button
     * is read also as submitButton, and insetsRoot is the top bar.
     */
    public WalletBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, ImageView imageView, LinearLayout linearLayout, TextView textView, TextInputEditText textInputEditText2, TextView textView2, TextView textView3, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, LinearLayout linearLayout2, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, TextView textView4, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView5, TextView textView6, TextInputEditText textInputEditText6, TextInputLayout textInputLayout, LinearLayout linearLayout4, LinearLayout linearLayout5, MaterialButton materialButton5) {
        // The same positional-matching risk applies here, with six TextInputEditTexts and five
        // MaterialButtons of identical types.
        this.root = constraintLayout;
        this.amountInput = textInputEditText;
        this.backButton = imageView;
        this.messageCard = linearLayout;
        this.messageText = textView;
        this.searchInput = textInputEditText2;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.mobileInput = textInputEditText3;
        this.nameInput = textInputEditText4;
        this.accountInput = textInputEditText5;
        this.detailsLayout = linearLayout2;
        this.secondaryActionButton = materialButton;
        this.walletModeButton = materialButton2;
        this.upiModeButton = materialButton3;
        this.verifyButton = materialButton4;
        // verifyButton and submitButton are one object, and a View keeps a single click listener,
        // so a listener set through one name replaces one set through the other.
        this.submitButton = materialButton4;
        this.recentStatusText = textView4;
        this.recentContainer = linearLayout3;
        this.contactsList = recyclerView;
        this.contactsHeader = textView5;
        this.contactsStatusText = textView6;
        this.targetInput = textInputEditText6;
        this.targetInputLayout = textInputLayout;
        this.insetsRoot = linearLayout4;
        this.resultCard = linearLayout5;
        // actionButton is shared with the wallet constructor, but on this screen it is the last
        // MaterialButton argument.
        this.actionButton = materialButton5;
    }
}
