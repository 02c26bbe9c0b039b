/*
 * Holds direct references to the bill screen's views, so the activity can fill in the fetched bill
 * and read the amount without looking views up again. Every field is final and set once by the
 * constructor, so a binding stays tied to one inflated layout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the fetched bill screen (ServiceBillDetailActivity).
 */
public final class ServiceBillDetailBinding {
    public final TextView accountText;
    public final LinearLayout amountCard;
    public final TextInputEditText amountInput;
    public final TextInputLayout amountInputLayout;
    public final TextView amountText;
    public final ImageView backButton;
    public final LinearLayout billerCard;
    public final LinearLayout customerCard;
    public final TextView emailText;
    public final TextView mobileText;
    public final MaterialButton payButton;
    public final TextView providerText;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout toolbar;
    public final TextView walletBalanceText;

    /**
     * Arguments are assigned by position, and their order differs from the field order. Eight are
     * TextViews and four are LinearLayouts, so passing two views of the same type in swapped order
     * still compiles but binds each field to the wrong view. For example, swapping the first two
     * TextView arguments would put the account number in amountText. Keep callers in exactly this
     * order: root, accountText, amountCard, amountText, backButton, subtitleText, and so on
     * through walletBalanceText.
     */
    public ServiceBillDetailBinding(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView textView2, ImageView imageView, TextView textView3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView4, LinearLayout linearLayout2, TextView textView5, ScrollView scrollView, MaterialButton materialButton, TextView textView6, TextView textView7, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView8) {
        this.root = constraintLayout;
        this.accountText = textView;
        this.amountCard = linearLayout;
        this.amountText = textView2;
        this.backButton = imageView;
        this.subtitleText = textView3;
        this.amountInput = textInputEditText;
        this.amountInputLayout = textInputLayout;
        this.emailText = textView4;
        this.billerCard = linearLayout2;
        this.mobileText = textView5;
        this.scrollView = scrollView;
        this.payButton = materialButton;
        this.providerText = textView6;
        this.titleText = textView7;
        this.toolbar = linearLayout3;
        this.customerCard = linearLayout4;
        this.walletBalanceText = textView8;
    }
}
