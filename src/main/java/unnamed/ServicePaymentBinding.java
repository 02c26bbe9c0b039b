/*
 * Holds direct references to the views of the payment form, so the screen can switch between
 * services by showing, hiding and filling these views. There are 27 distinct views, but 36 fields,
 * because several views are reachable under two or three names. Writing through one name changes
 * what every other name for that view shows. Every field is final and set once by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the bill payment form (ServicePaymentActivity). The account input is also read as
 * accountInput and title, its layout as accountLayout, the message as errorText, the pay button as
 * submitButton, the provider dropdown as providerInput, the provider list as providersList, the
 * state dropdown as stateInput and its layout as providerSection and stateLayout.
 */
public final class ServicePaymentBinding {
    public final TextInputEditText accountInput;
    public final TextInputLayout accountLayout;
    public final TextInputEditText amountInput;
    public final ImageView backButton;
    public final TextInputLayout cardLast4Layout;
    public final TextView descriptionView;
    public final LinearLayout detailsCard;
    public final TextView detailsTitle;
    public final TextView emptyState;
    public final TextView errorText;
    public final LinearLayout footerCard;
    public final LinearLayout headerCard;
    public final TextView loadingText;
    public final TextView messageView;
    public final TextInputLayout numberLayout;
    public final TextView pageTitle;
    public final MaterialButton payButton;
    public final LinearLayout progressRow;
    /**
     * providerDropdown is the same view as providerInput; providerLayout is a separate layout (the
     * sixteenth argument), not the one behind providerSection.
     */
    public final MaterialAutoCompleteTextView providerDropdown;
    public final MaterialAutoCompleteTextView providerInput;
    public final TextInputLayout providerLayout;
    public final LinearLayout providerList;
    public final TextInputLayout providerSection;
    public final LinearLayout providersList;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final TextInputEditText secondaryInput;
    public final ImageView serviceIcon;
    public final MaterialAutoCompleteTextView stateDropdown;
    public final MaterialAutoCompleteTextView stateInput;
    public final TextInputLayout stateLayout;
    public final MaterialButton submitButton;
    public final TextView subtitleView;
    public final TextInputEditText title;
    public final TextView titleView;
    public final LinearLayout topSection;

    /**
     * Arguments are taken by position only. The constructor has five TextInputLayouts, six
     * LinearLayouts and eight TextViews, so two views of one type passed in swapped order still
     * compile but end up bound under the wrong names. The order is: root, the account input, its
     * layout, the back button, the details card and title, and so on through the top section.
     */
    public ServicePaymentBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, TextView textView3, TextView textView4, LinearLayout linearLayout3, TextView textView5, ScrollView scrollView, MaterialButton materialButton, MaterialAutoCompleteTextView materialAutoCompleteTextView, TextInputLayout textInputLayout2, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView6, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, ImageView imageView2, TextView textView7, TextView textView8, MaterialAutoCompleteTextView materialAutoCompleteTextView2, TextInputLayout textInputLayout4, LinearLayout linearLayout6) {
        this.root = constraintLayout;
        // amountInput, accountInput and title all refer to the first TextInputEditText. An amount
        // and an account number therefore cannot sit in separate fields through these names; the
        // other text field is secondaryInput.
        this.amountInput = textInputEditText;
        this.accountInput = textInputEditText;
        this.title = textInputEditText;
        // numberLayout is the same layout as accountLayout, so an error set on one shows under the
        // shared input.
        this.numberLayout = textInputLayout;
        this.accountLayout = textInputLayout;
        this.backButton = imageView;
        this.detailsCard = linearLayout;
        this.detailsTitle = textView;
        // messageView and errorText are one TextView; any text written as a message replaces a
        // shown error, and the reverse.
        this.messageView = textView2;
        this.errorText = textView2;
        this.headerCard = linearLayout2;
        this.descriptionView = textView3;
        this.pageTitle = textView4;
        this.progressRow = linearLayout3;
        this.loadingText = textView5;
        this.scrollView = scrollView;
        // payButton and submitButton are one button, so a click listener set through either name
        // replaces the other.
        this.payButton = materialButton;
        this.submitButton = materialButton;
        this.providerDropdown = materialAutoCompleteTextView;
        this.providerInput = materialAutoCompleteTextView;
        this.providerLayout = textInputLayout2;
        this.footerCard = linearLayout4;
        this.providerList = linearLayout5;
        this.providersList = linearLayout5;
        this.emptyState = textView6;
        this.secondaryInput = textInputEditText2;
        this.cardLast4Layout = textInputLayout3;
        this.serviceIcon = imageView2;
        this.subtitleView = textView7;
        this.titleView = textView8;
        // stateDropdown is the same view as stateInput. providerSection, despite its name, is the
        // state dropdown's layout, so hiding it hides the state picker, not the provider picker.
        this.stateDropdown = materialAutoCompleteTextView2;
        this.stateInput = materialAutoCompleteTextView2;
        this.providerSection = textInputLayout4;
        this.stateLayout = textInputLayout4;
        this.topSection = linearLayout6;
    }
}
