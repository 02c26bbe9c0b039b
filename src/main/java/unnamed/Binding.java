/*
 * Gives the pay-securely screen typed access to its views after inflation. Several views are
 * stored under two field names each, so both names refer to the same object and a change made
 * through one shows through the other. The constructor takes the views by position, in an order
 * unrelated to the field order.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the pay-securely screen (PaySecurelyActivity). The avatar is also read as avatar, its
 * initials as nameLabel, the add-message text as messageLabel and the note input as remarkInput.
 */
public final class Binding {
    public final TextView actionText;
    public final LinearLayout amountContainer;
    public final TextView amountHint;
    public final EditText amountInput;
    public final TextView amountLabel;
    public final ShapeableImageView avatar;
    public final ShapeableImageView avatarImage;
    public final TextView avatarInitials;
    public final ImageView backButton;
    public final LinearLayout formPanel;
    public final LinearLayout headerBar;
    public final TextView messageLabel;
    public final TextView nameLabel;
    public final EditText noteInput;
    public final MaterialButton payButton;
    public final TextView payeeIdText;
    public final TextView payeeNameText;
    public final EditText remarkInput;
    public final ConstraintLayout root;

    /**
     * The first TextView fills actionText and messageLabel, and the second EditText fills
     * noteInput and remarkInput. The ShapeableImageView fills avatarImage and avatar, and the
     * third TextView fills avatarInitials and nameLabel. The later TextViews go to payeeIdText,
     * payeeNameText and amountHint in that order. Swapping two arguments of the same type compiles
     * but wires the wrong view.
     */
    public Binding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, EditText editText, TextView textView2, ImageView imageView, EditText editText2, MaterialButton materialButton, ShapeableImageView shapeableImageView, TextView textView3, LinearLayout linearLayout2, TextView textView4, TextView textView5, LinearLayout linearLayout3, TextView textView6) {
        this.root = constraintLayout;
        this.actionText = textView;
        this.messageLabel = textView;
        this.amountContainer = linearLayout;
        this.amountInput = editText;
        this.amountLabel = textView2;
        this.backButton = imageView;
        this.noteInput = editText2;
        this.remarkInput = editText2;
        this.payButton = materialButton;
        this.avatarImage = shapeableImageView;
        this.avatar = shapeableImageView;
        this.avatarInitials = textView3;
        this.nameLabel = textView3;
        this.formPanel = linearLayout2;
        this.payeeIdText = textView4;
        this.payeeNameText = textView5;
        this.headerBar = linearLayout3;
        this.amountHint = textView6;
    }
}
