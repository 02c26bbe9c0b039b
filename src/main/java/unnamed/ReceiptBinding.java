/*
 * Immutable holder of the receipt screen's views, filled positionally by one constructor. Five
 * views are stored twice under two names, so both names always reach the same object.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the mobile recharge receipt (MobileRechargeReceiptActivity). Some views are also read
 * under a second name: supportTicketButton as supportButton, callbackStatusText as detailText, the
 * response code row and text as codeRow and codeText, secondaryButton as downloadButton and header
 * (the receipt card) as receiptView.
 */
public final class ReceiptBinding {
    public final TextView amountText;
    public final ImageView backIcon;
    public final LinearLayout bottomActions;
    /**
     * The same TextView as detailText, so setting text through either name changes one view.
     */
    public final TextView callbackStatusText;
    public final TextView circleCodeText;
    public final MaterialButton closeButton;
    public final LinearLayout codeRow;
    public final TextView codeText;
    public final TextView dateTimeText;
    public final TextView detailText;
    /**
     * The same button as secondaryButton.
     */
    public final MaterialButton downloadButton;
    /**
     * header and receiptView are one LinearLayout, the receipt card.
     */
    public final LinearLayout header;
    public final ImageView menuIcon;
    public final TextView numberText;
    public final LinearLayout operatorCard;
    public final TextView operatorCircleText;
    public final TextView operatorCodeText;
    public final TextView operatorInitialText;
    public final ImageView operatorLogo;
    public final TextView operatorTxnIdText;
    public final TextView orderIdText;
    public final LinearLayout planRow;
    public final TextView planTitleText;
    public final MaterialButton primaryButton;
    public final TextView providerTxnIdText;
    public final LinearLayout providerTxnRow;
    /**
     * The same object as header.
     */
    public final LinearLayout receiptView;
    public final LinearLayout responseCodeRow;
    public final TextView responseCodeText;
    public final LinearLayout root;
    public final MaterialButton secondaryButton;
    public final TextView serviceRefIdText;
    public final TextView serviceTypeText;
    /**
     * A TextView, not an ImageView, so the status mark is set as text.
     */
    public final TextView statusIcon;
    public final TextView statusText;
    /**
     * supportButton and supportTicketButton are one MaterialButton.
     */
    public final MaterialButton supportButton;
    public final MaterialButton supportTicketButton;
    public final TextView titleText;

    /**
     * Arguments map in this order: root, amount, back icon, callback status, circle code,
     * date/time, primary button, secondary button, title, number, operator initial, operator code,
     * operator circle, operator txn id, order id, plan row, plan title, provider txn id, provider
     * txn row, operator card, header, service type, menu icon, operator logo, status icon, support
     * ticket button, response code row, response code text, service ref id, close button, status
     * text, bottom actions. The parameter names carry no meaning, so a swap between two of the
     * same type compiles and binds the wrong view.
     */
    public ReceiptBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, MaterialButton materialButton, MaterialButton materialButton2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, LinearLayout linearLayout2, TextView textView12, TextView textView13, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView14, ImageView imageView2, ImageView imageView3, TextView textView15, MaterialButton materialButton3, LinearLayout linearLayout6, TextView textView16, TextView textView17, MaterialButton materialButton4, TextView textView18, LinearLayout linearLayout7) {
        this.root = linearLayout;
        this.amountText = textView;
        this.backIcon = imageView;
        // Each alias is assigned from the same parameter right after its partner.
        this.callbackStatusText = textView2;
        this.detailText = textView2;
        this.circleCodeText = textView3;
        this.dateTimeText = textView4;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.downloadButton = materialButton2;
        this.titleText = textView5;
        this.numberText = textView6;
        this.operatorInitialText = textView7;
        this.operatorCodeText = textView8;
        this.operatorCircleText = textView9;
        this.operatorTxnIdText = textView10;
        this.orderIdText = textView11;
        this.planRow = linearLayout2;
        this.planTitleText = textView12;
        this.providerTxnIdText = textView13;
        this.providerTxnRow = linearLayout3;
        this.operatorCard = linearLayout4;
        this.header = linearLayout5;
        this.receiptView = linearLayout5;
        this.serviceTypeText = textView14;
        this.menuIcon = imageView2;
        this.operatorLogo = imageView3;
        this.statusIcon = textView15;
        this.supportTicketButton = materialButton3;
        this.supportButton = materialButton3;
        this.responseCodeRow = linearLayout6;
        this.codeRow = linearLayout6;
        this.responseCodeText = textView16;
        this.codeText = textView16;
        this.serviceRefIdText = textView17;
        this.closeButton = materialButton4;
        this.statusText = textView18;
        this.bottomActions = linearLayout7;
    }
}
