/*
 * Plain holder of the bill screen's views, each assigned once from the constructor. The parameters
 * arrive in a fixed order that differs from the field order, so the assignments decide which view
 * each field names.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the credit card bill screen (CreditCardBillActivity). The status line under the card is
 * read as errorText.
 */
public final class CreditCardBillBinding {
    public final RadioGroup amountGroup;
    public final ImageView backButton;
    public final FrameLayout cardContainer;
    public final TextView cardHolderText;
    public final TextView cardLabelText;
    public final ImageView cardLogo;
    public final TextView cardNumberText;
    public final TextInputEditText customAmountInput;
    public final TextInputLayout customAmountLayout;
    public final RadioButton customAmountRadio;
    public final TextView dueDateText;
    public final TextView errorText;
    public final RadioButton minimumDueRadio;
    public final TextView minimumDueText;
    public final MaterialButton proceedButton;
    public final ConstraintLayout root;
    public final LinearLayout topBar;
    public final RadioButton totalOutstandingRadio;
    public final TextView totalOutstandingText;

    /**
     * Views of one type are told apart only by position: of the two ImageViews the first is
     * backButton and the second cardLogo, and of the seven TextViews the sixth becomes errorText.
     */
    public CreditCardBillBinding(ConstraintLayout constraintLayout, RadioGroup radioGroup, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, FrameLayout frameLayout, TextView textView3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, RadioButton radioButton, TextView textView4, TextView textView5, RadioButton radioButton2, MaterialButton materialButton, TextView textView6, LinearLayout linearLayout, TextView textView7, RadioButton radioButton3) {
        this.root = constraintLayout;
        // Radio buttons arrive as the 11th, 14th and 19th arguments and become customAmountRadio,
        // minimumDueRadio and totalOutstandingRadio, in that order.
        this.amountGroup = radioGroup;
        this.backButton = imageView;
        this.cardLogo = imageView2;
        this.cardLabelText = textView;
        this.cardNumberText = textView2;
        this.cardContainer = frameLayout;
        this.cardHolderText = textView3;
        this.customAmountInput = textInputEditText;
        this.customAmountLayout = textInputLayout;
        this.customAmountRadio = radioButton;
        // dueDateText and minimumDueText are the fourth and fifth text views; swapping those
        // arguments would swap the due date and the minimum due shown.
        this.dueDateText = textView4;
        this.minimumDueText = textView5;
        this.minimumDueRadio = radioButton2;
        this.proceedButton = materialButton;
        this.errorText = textView6;
        this.topBar = linearLayout;
        this.totalOutstandingText = textView7;
        this.totalOutstandingRadio = radioButton3;
    }
}
