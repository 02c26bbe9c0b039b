/*
 * Holds view references for two different layouts in one mutable class. Each constructor fills
 * only its own fields and leaves every other field null. Both constructors set root and backButton
 * and give titleText a view, so shared code can use those three fields whichever layout is bound.
 * Fields that belong to one layout must be null-checked, or read only on the matching screen.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the support ticket form and of the pay-anyone chat screen, one constructor per layout.
 */
public final class SupportTicketFormBinding {
    public ShapeableImageView avatarImage;
    public TextView avatarInitials;
    public ImageView backButton;
    public MaterialButton createTicketButton;
    public TextInputEditText descriptionInput;
    public TextInputEditText detailsInput;
    public TextInputLayout detailsLayout;
    public LinearLayout formContainer;
    public LinearLayout insetContainer;
    public Spinner issueSpinner;
    public LinearLayout messageContainer;
    public MaterialButton payButton;
    public ProgressBar progressBar;
    public TextView recipientDetails;
    public TextView recipientName;
    public ConstraintLayout root;
    public ScrollView scrollView;
    public Spinner serviceSpinner;
    public TextView supportSubtitle;
    public TextView titleText;
    public Spinner transactionSpinner;

    /**
     * Support ticket form (SupportTicketFormActivity). The description input is also read as
     * detailsInput, and the subtitle as titleText when it shows an error.
     */
    public SupportTicketFormBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ProgressBar progressBar, TextView textView, Spinner spinner, Spinner spinner2, LinearLayout linearLayout, Spinner spinner3) {
        this.root = constraintLayout;
        this.backButton = imageView;
        this.createTicketButton = materialButton;
        this.descriptionInput = textInputEditText;
        // Same view as descriptionInput. They are separate non-final references, so reassigning
        // one field later does not change the other.
        this.detailsInput = textInputEditText;
        this.detailsLayout = textInputLayout;
        this.progressBar = progressBar;
        this.supportSubtitle = textView;
        // Same TextView as supportSubtitle, so text written through titleText replaces the
        // subtitle on screen.
        this.titleText = textView;
        this.serviceSpinner = spinner;
        this.issueSpinner = spinner2;
        this.formContainer = linearLayout;
        // Only these form fields are set. messageContainer, scrollView, avatarImage, the recipient
        // views, payButton and insetContainer stay null.
        this.transactionSpinner = spinner3;
    }

    /**
     * Pay-anyone chat screen (PayAnyoneChatActivity). The avatar initials are also read as
     * titleText; insetContainer is the top bar.
     */
    public SupportTicketFormBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ScrollView scrollView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3, MaterialButton materialButton, LinearLayout linearLayout2) {
        this.root = constraintLayout;
        this.backButton = imageView;
        this.messageContainer = linearLayout;
        this.scrollView = scrollView;
        this.avatarImage = shapeableImageView;
        this.avatarInitials = textView;
        // The initials view doubles as the title, so setting titleText changes the avatar
        // initials.
        this.titleText = textView;
        this.recipientName = textView2;
        this.recipientDetails = textView3;
        this.payButton = materialButton;
        // On this screen createTicketButton, the inputs, the spinners, progressBar and
        // formContainer stay null.
        this.insetContainer = linearLayout2;
    }
}
