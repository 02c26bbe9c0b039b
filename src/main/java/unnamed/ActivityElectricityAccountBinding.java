/*
 * Holds the views of the biller account screen in final fields, filled once by the constructor
 * from views that were already looked up. Several fields are second names for the same view
 * object. A change made through either name, such as text, error or visibility, is therefore seen
 * through both.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the electricity (and other biller) account screen (ElectricityAccountActivity). The
 * loading container is also read as billFetchProgress, the account input layout as accountLayout,
 * the retry text as hintText and the extra parameter inputs as optional1 to optional3.
 */
public final class ActivityElectricityAccountBinding {
    public final LinearLayout accountCard;
    public final TextInputEditText accountInput;
    public final TextInputLayout accountInputLayout;
    /**
     * The same TextInputLayout instance as accountInputLayout.
     */
    public final TextInputLayout accountLayout;
    public final TextView accountSubtitle;
    public final TextView accountTitle;
    public final ImageView backButton;
    /**
     * The same instance as loadingContainer, so showing or hiding either one shows or hides the
     * other.
     */
    public final LinearLayout billFetchProgress;
    public final LinearLayout bottomBar;
    public final MaterialButton fetchButton;
    /**
     * The same TextView as retryText.
     */
    public final TextView hintText;
    public final LinearLayout loadingContainer;
    public final TextView loadingText;
    /**
     * Each optional input comes with its own layout: optional1Input sits with optional1Layout, and
     * so on up to 3.
     */
    public final TextInputEditText optional1Input;
    public final TextInputLayout optional1Layout;
    public final TextInputEditText optional2Input;
    public final TextInputLayout optional2Layout;
    public final TextInputEditText optional3Input;
    public final TextInputLayout optional3Layout;
    public final LinearLayout providerCard;
    public final TextView providerCategoryText;
    public final ImageView providerLogo;
    public final TextView providerNameText;
    public final TextView retryText;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout topBar;

    /**
     * Takes 25 views by type and position, not by name: four TextInputEditText/TextInputLayout
     * pairs (the account pair, then optional 1 to 3), eight TextViews and five LinearLayouts. Two
     * arguments of one type passed in swapped order still compile but bind the wrong view, so the
     * call site must follow this exact order.
     */
    public ActivityElectricityAccountBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ImageView imageView, LinearLayout linearLayout2, MaterialButton materialButton, LinearLayout linearLayout3, TextView textView3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, LinearLayout linearLayout4, ImageView imageView2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout5) {
        this.root = constraintLayout;
        this.accountCard = linearLayout;
        this.accountTitle = textView;
        this.accountSubtitle = textView2;
        this.accountInput = textInputEditText;
        this.accountInputLayout = textInputLayout;
        // Each alias is assigned from the same argument, never from a second lookup, so the two
        // names cannot point at different views.
        this.accountLayout = textInputLayout;
        this.backButton = imageView;
        this.bottomBar = linearLayout2;
        this.fetchButton = materialButton;
        this.loadingContainer = linearLayout3;
        this.billFetchProgress = linearLayout3;
        this.loadingText = textView3;
        this.optional1Input = textInputEditText2;
        this.optional1Layout = textInputLayout2;
        this.optional2Input = textInputEditText3;
        this.optional2Layout = textInputLayout3;
        this.optional3Input = textInputEditText4;
        this.optional3Layout = textInputLayout4;
        this.providerCard = linearLayout4;
        this.providerLogo = imageView2;
        this.providerNameText = textView4;
        this.providerCategoryText = textView5;
        this.retryText = textView6;
        this.hintText = textView6;
        this.subtitleText = textView7;
        this.titleText = textView8;
        this.topBar = linearLayout5;
    }
}
