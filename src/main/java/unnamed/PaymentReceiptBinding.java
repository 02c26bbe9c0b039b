/*
 * Holds references to the receipt screen's views, set once in the constructor and never changed.
 * The constructor takes 32 views and fills 39 fields. Seven fields point at the same object as
 * another field, so a change made through either name, such as text or visibility, shows on one
 * and the same view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the wallet payment receipt (PaymentReceiptActivity). Some views are also read under a
 * second name: saveButton as downloadButton, receiptCard as receiptView, statusTitle as
 * statusView, and the to/from name and id texts as recipient/sender name and id.
 */
public final class PaymentReceiptBinding {
    public final TextView amountText;
    public final TextView amountWordsText;
    public final ImageView backButton;
    public final TextView dateTimeText;
    public final MaterialButton doneButton;
    public final MaterialButton downloadButton;
    public final TextView fromInitialsText;
    public final TextView fromNameText;
    public final TextView fromWalletIdText;
    public final LinearLayout headerLayout;
    public final TextView historyButton;
    public final ImageView homeButton;
    public final TextView locationText;
    public final LinearLayout noteRow;
    public final TextView noteText;
    public final MaterialButton payAgainButton;
    public final LinearLayout paymentSourceRow;
    public final TextView paymentSourceText;
    public final LinearLayout receiptCard;
    public final LinearLayout receiptView;
    public final TextView recipientId;
    public final TextView recipientName;
    public final LinearLayout root;
    public final MaterialButton saveButton;
    public final TextView senderId;
    public final TextView senderName;
    public final MaterialButton shareButton;
    public final TextView statusIcon;
    public final LinearLayout statusIconRing;
    public final TextView statusTitle;
    public final TextView statusView;
    public final MaterialButton supportButton;
    public final TextView toInitialsText;
    public final TextView toMobileText;
    public final TextView toNameText;
    public final TextView toWalletIdText;
    public final TextView txnIdText;
    public final LinearLayout utrRow;
    public final TextView utrText;

    /**
     * Arguments are matched by position alone. Many share a type (18 TextViews, 7 LinearLayouts, 5
     * MaterialButtons), so swapping two of the same type still compiles but binds the wrong view.
     * The order is not alphabetical: for example, the home button comes after the receipt card,
     * and the header layout comes near the end.
     */
    public PaymentReceiptBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, MaterialButton materialButton, MaterialButton materialButton2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout2, TextView textView8, MaterialButton materialButton3, LinearLayout linearLayout3, TextView textView9, LinearLayout linearLayout4, ImageView imageView2, MaterialButton materialButton4, MaterialButton materialButton5, TextView textView10, LinearLayout linearLayout5, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, LinearLayout linearLayout6, TextView textView17, LinearLayout linearLayout7, TextView textView18) {
        this.root = linearLayout;
        this.amountText = textView;
        this.amountWordsText = textView2;
        this.backButton = imageView;
        this.dateTimeText = textView3;
        this.doneButton = materialButton;
        this.saveButton = materialButton2;
        // The same object as saveButton, so a listener or enabled state set through one name
        // applies to both.
        this.downloadButton = materialButton2;
        this.fromInitialsText = textView4;
        this.fromNameText = textView5;
        // senderName and fromNameText are one view, as are senderId and fromWalletIdText below.
        this.senderName = textView5;
        this.fromWalletIdText = textView6;
        this.senderId = textView6;
        this.locationText = textView7;
        this.noteRow = linearLayout2;
        this.noteText = textView8;
        this.payAgainButton = materialButton3;
        this.paymentSourceRow = linearLayout3;
        this.paymentSourceText = textView9;
        this.receiptCard = linearLayout4;
        // receiptView and receiptCard are the same layout, so either can be captured as the
        // receipt image.
        this.receiptView = linearLayout4;
        this.homeButton = imageView2;
        this.supportButton = materialButton4;
        this.shareButton = materialButton5;
        this.historyButton = textView10;
        this.statusIconRing = linearLayout5;
        this.statusIcon = textView11;
        this.statusTitle = textView12;
        // statusView and statusTitle are one TextView.
        this.statusView = textView12;
        this.toInitialsText = textView13;
        this.toMobileText = textView14;
        this.toNameText = textView15;
        // recipientName and toNameText are one view, as are recipientId and toWalletIdText below.
        this.recipientName = textView15;
        this.toWalletIdText = textView16;
        this.recipientId = textView16;
        this.headerLayout = linearLayout6;
        this.txnIdText = textView17;
        this.utrRow = linearLayout7;
        this.utrText = textView18;
    }
}
