/*
 * Holds references to the views of a profile form: a root LinearLayout, a scroll container, an
 * avatar image, a progress view, buttons, text inputs, dropdowns, icons, labels and section
 * layouts. The constructor only stores each argument in its field and looks nothing up. Many
 * parameters share a type, so a swapped argument still compiles but binds the wrong view. A second
 * set of fields gives readable names to some of the same view objects, so a view can be reached
 * under both names.
 */
package unnamed;

import talrotor.recharge.profile.ProfileProgressView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is public and final, so callers read views directly and no reference can be replaced
 * after construction; binding other views takes a new instance.
 */
public final class ProfileFormViews {
    /**
     * The positional fields match the constructor parameters one to one, in nearly the same order;
     * rootLayout is declared after primaryButton but is the first parameter.
     */
    public final MaterialButton primaryButton;
    public final LinearLayout rootLayout;
    public final LinearLayout sectionTwoLayout;
    public final MaterialButton secondaryButton;
    public final LinearLayout sectionThreeLayout;
    public final AppCompatEditText firstInput;
    public final TextView firstLabel;
    /**
     * This is the same object as localityInput, so text set through either name shows in one view.
     */
    public final AppCompatEditText secondInput;
    public final TextView secondLabel;
    public final MaterialButton thirdButton;
    public final LinearLayout sectionFourLayout;
    public final ImageView firstIcon;
    public final TextView thirdLabel;
    public final LinearLayout sectionFiveLayout;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final MaterialButton fourthButton;
    /**
     * This is the same object as cityInput, and it shares a type with countryDropdown, so only the
     * argument order keeps the two apart.
     */
    public final AppCompatAutoCompleteTextView dropdownInput;
    public final TextView dropdownLabel;
    public final MaterialButton fifthButton;
    public final LinearLayout sectionSixLayout;
    public final LinearLayout sectionSevenLayout;
    public final ImageView fourthIcon;
    public final TextView fourthLabel;
    public final LinearLayout sectionEightLayout;
    public final ImageView fifthIcon;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    /**
     * The only ProfileProgressView here; no alias points to it.
     */
    public final ProfileProgressView progressView;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    /**
     * This is the same object as postOfficeInput.
     */
    public final AppCompatEditText sixthInput;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final AppCompatEditText seventhInput;
    public final TextView twelfthLabel;
    public final MaterialButton sixthButton;
    public final LinearLayout sectionNineLayout;
    public final AppCompatEditText eighthInput;
    public final TextView thirteenthLabel;
    public final MaterialButton seventhButton;
    public final LinearLayout sectionTenLayout;
    /**
     * This is the same object as addressSaveButton.
     */
    public final MaterialButton eighthButton;
    public final LinearLayout sectionElevenLayout;
    public final ImageView sixthIcon;
    public final TextView fourteenthLabel;
    public final LinearLayout sectionTwelveLayout;
    /**
     * This is the same object as pincodeInput.
     */
    public final AppCompatEditText ninthInput;
    public final TextView fifteenthLabel;
    /**
     * The only ShapeableImageView here; its parameter has that type, so a plain ImageView cannot
     * be passed in its place.
     */
    public final ShapeableImageView avatarImage;
    public final ImageView seventhIcon;
    public final TextView sixteenthLabel;
    /**
     * This is the same object as walletLimitView.
     */
    public final TextView seventeenthLabel;
    public final ScrollView scrollContainer;
    /**
     * This is the same object as stateInput.
     */
    public final AppCompatAutoCompleteTextView countryDropdown;
    public final LinearLayout sectionThirteenLayout;
    public final LinearLayout sectionFourteenLayout;
    public final ImageView eighthIcon;
    /**
     * This is the same object as actionLabel.
     */
    public final TextView eighteenthLabel;
    /**
     * These five labels in a row become nameView, phoneView, emailView, walletIdView and
     * walletLabel, in that order.
     */
    public final TextView nineteenthLabel;
    public final TextView twentiethLabel;
    public final TextView twentyFirstLabel;
    public final TextView twentySecondLabel;
    public final TextView twentyThirdLabel;

    // Names ProfileActivity reads: the root, the save button of the section with sixthButton and
    // seventhButton, the name, phone, email and wallet id values and the "Wallet ID: ..." line.
    // They hold the same views as rootLayout, eighthButton and nineteenthLabel to twentyThirdLabel.
    public final LinearLayout root;
    public final MaterialButton addressSaveButton;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView emailView;
    public final TextView walletIdView;
    public final TextView walletLabel;
    // Names the pincode lookup (DispatchTask2 kind 16) and the KYC status task (ProfileUpdateTask)
    // read: the pincode input, the state and city dropdowns, the two address fields the lookup
    // fills when empty (post office into the landmark field, locality into address line 2), the
    // review step's status and the wallet limit amount. The same views as ninthInput,
    // countryDropdown, dropdownInput, sixthInput, secondInput, eighteenthLabel and seventeenthLabel.
    public final AppCompatEditText pincodeInput;
    public final AppCompatAutoCompleteTextView stateInput;
    public final AppCompatAutoCompleteTextView cityInput;
    public final AppCompatEditText postOfficeInput;
    public final AppCompatEditText localityInput;
    public final TextView actionLabel;
    public final TextView walletLimitView;

    /**
     * Alias fields have no parameters of their own; they are filled from the positional arguments
     * at the end. Because the fields are final, any alias added later must also be assigned here
     * or the class will not compile.
     */
    public ProfileFormViews(LinearLayout linearLayout, MaterialButton primaryButton, LinearLayout sectionTwoLayout, MaterialButton secondaryButton, LinearLayout sectionThreeLayout, AppCompatEditText firstInput, TextView firstLabel, AppCompatEditText secondInput, TextView secondLabel, MaterialButton thirdButton, LinearLayout sectionFourLayout, ImageView firstIcon, TextView thirdLabel, LinearLayout sectionFiveLayout, ImageView secondIcon, ImageView thirdIcon, MaterialButton fourthButton, AppCompatAutoCompleteTextView dropdownInput, TextView dropdownLabel, MaterialButton fifthButton, LinearLayout sectionSixLayout, LinearLayout sectionSevenLayout, ImageView fourthIcon, TextView fourthLabel, LinearLayout sectionEightLayout, ImageView fifthIcon, TextView fifthLabel, TextView sixthLabel, ProfileProgressView progressView, TextView seventhLabel, TextView eighthLabel, TextView ninthLabel, AppCompatEditText sixthInput, TextView tenthLabel, TextView eleventhLabel, AppCompatEditText seventhInput, TextView twelfthLabel, MaterialButton sixthButton, LinearLayout sectionNineLayout, AppCompatEditText eighthInput, TextView thirteenthLabel, MaterialButton seventhButton, LinearLayout sectionTenLayout, MaterialButton eighthButton, LinearLayout sectionElevenLayout, ImageView sixthIcon, TextView fourteenthLabel, LinearLayout sectionTwelveLayout, AppCompatEditText ninthInput, TextView fifteenthLabel, ShapeableImageView avatarImage, ImageView seventhIcon, TextView sixteenthLabel, TextView seventeenthLabel, ScrollView scrollContainer, AppCompatAutoCompleteTextView countryDropdown, LinearLayout sectionThirteenLayout, LinearLayout sectionFourteenLayout, ImageView eighthIcon, TextView eighteenthLabel, TextView nineteenthLabel, TextView twentiethLabel, TextView twentyFirstLabel, TextView twentySecondLabel, TextView twentyThirdLabel) {
        // The first parameter, linearLayout, goes into rootLayout and later into root as well.
        this.rootLayout = linearLayout;
        this.primaryButton = primaryButton;
        this.sectionTwoLayout = sectionTwoLayout;
        this.secondaryButton = secondaryButton;
        this.sectionThreeLayout = sectionThreeLayout;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdButton = thirdButton;
        this.sectionFourLayout = sectionFourLayout;
        this.firstIcon = firstIcon;
        this.thirdLabel = thirdLabel;
        this.sectionFiveLayout = sectionFiveLayout;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthButton = fourthButton;
        this.dropdownInput = dropdownInput;
        this.dropdownLabel = dropdownLabel;
        this.fifthButton = fifthButton;
        this.sectionSixLayout = sectionSixLayout;
        this.sectionSevenLayout = sectionSevenLayout;
        this.fourthIcon = fourthIcon;
        this.fourthLabel = fourthLabel;
        this.sectionEightLayout = sectionEightLayout;
        this.fifthIcon = fifthIcon;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.progressView = progressView;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.sixthInput = sixthInput;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.seventhInput = seventhInput;
        this.twelfthLabel = twelfthLabel;
        this.sixthButton = sixthButton;
        this.sectionNineLayout = sectionNineLayout;
        this.eighthInput = eighthInput;
        this.thirteenthLabel = thirteenthLabel;
        this.seventhButton = seventhButton;
        this.sectionTenLayout = sectionTenLayout;
        this.eighthButton = eighthButton;
        this.sectionElevenLayout = sectionElevenLayout;
        this.sixthIcon = sixthIcon;
        this.fourteenthLabel = fourteenthLabel;
        this.sectionTwelveLayout = sectionTwelveLayout;
        this.ninthInput = ninthInput;
        this.fifteenthLabel = fifteenthLabel;
        this.avatarImage = avatarImage;
        this.seventhIcon = seventhIcon;
        this.sixteenthLabel = sixteenthLabel;
        this.seventeenthLabel = seventeenthLabel;
        this.scrollContainer = scrollContainer;
        this.countryDropdown = countryDropdown;
        this.sectionThirteenLayout = sectionThirteenLayout;
        this.sectionFourteenLayout = sectionFourteenLayout;
        this.eighthIcon = eighthIcon;
        this.eighteenthLabel = eighteenthLabel;
        this.nineteenthLabel = nineteenthLabel;
        this.twentiethLabel = twentiethLabel;
        this.twentyFirstLabel = twentyFirstLabel;
        this.twentySecondLabel = twentySecondLabel;
        this.twentyThirdLabel = twentyThirdLabel;
        // Each alias takes the same argument as its positional field, so root == rootLayout and
        // the like hold by reference for the life of the instance.
        this.root = linearLayout;
        this.addressSaveButton = eighthButton;
        this.nameView = nineteenthLabel;
        this.phoneView = twentiethLabel;
        this.emailView = twentyFirstLabel;
        this.walletIdView = twentySecondLabel;
        this.walletLabel = twentyThirdLabel;
        // Each right-hand side here is a parameter, not a field, so the order of these assignments
        // does not change the result.
        this.pincodeInput = ninthInput;
        this.stateInput = countryDropdown;
        this.cityInput = dropdownInput;
        this.postOfficeInput = sixthInput;
        this.localityInput = secondInput;
        this.actionLabel = eighteenthLabel;
        this.walletLimitView = seventeenthLabel;
    }
}
