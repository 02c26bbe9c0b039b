/*
 * Holds the receipt screen's views in final fields set once by the constructor. Most fields are
 * stored straight from arguments. amountRow and dateRow are not passed in; each is found as the
 * parent of its value view. referenceRow and referenceValue are second names for the operator
 * reference row and value. Because the constructor reads parents, it must run after the value
 * views are placed in their rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the bill payment receipt (ServiceReceiptActivity). The operator reference row and value
 * are also read as referenceRow and referenceValue; amountRow and dateRow are the rows that hold
 * the amount and date values.
 */
public final class ActivityServiceReceiptBinding {
    public final TextView accountNumber;
    /**
     * Taken from the parent of amountValue, not passed in.
     */
    public final LinearLayout amountRow;
    public final TextView amountValue;
    public final ImageView backButton;
    public final TextView billLabel;
    public final LinearLayout billRow;
    public final TextView billValue;
    public final LinearLayout customerRow;
    public final TextView customerValue;
    public final LinearLayout dateRow;
    public final TextView dateValue;
    public final LinearLayout detailsCard;
    public final MaterialButton doneButton;
    public final MaterialButton downloadButton;
    public final TextView dueLabel;
    public final LinearLayout dueRow;
    public final TextView dueValue;
    public final TextView identifierLabel;
    public final TextView localRefValue;
    public final TextView messageValue;
    public final LinearLayout operatorRefRow;
    public final TextView operatorRefValue;
    public final TextView orderIdValue;
    public final LinearLayout providerCodeRow;
    public final TextView providerCodeValue;
    public final TextView providerName;
    public final LinearLayout providerRefRow;
    public final TextView providerRefValue;
    /**
     * receiptAccountCard, receiptCard, summaryCard and detailsCard are four separate
     * LinearLayouts; none is an alias of another.
     */
    public final LinearLayout receiptAccountCard;
    public final ImageView receiptActionIcon;
    public final TextView receiptBrandLine;
    public final LinearLayout receiptCard;
    public final ImageView receiptIcon;
    public final ScrollView receiptScroll;
    public final TextView receiptServiceTitle;
    public final TextView receiptTypeLabel;
    /**
     * The same object as operatorRefRow.
     */
    public final LinearLayout referenceRow;
    public final TextView referenceValue;
    public final MaterialButton reportIssueButton;
    public final LinearLayout responseCodeRow;
    public final TextView responseCodeValue;
    public final LinearLayout root;
    public final TextView securityNote;
    public final ImageView serviceLogo;
    public final TextView serviceName;
    public final MaterialButton shareButton;
    public final ImageView shareIcon;
    /**
     * State, like bill and due, keeps its label, row and value.
     */
    public final TextView stateLabel;
    public final LinearLayout stateRow;
    public final TextView stateValue;
    /**
     * A TextView, not an ImageView.
     */
    public final TextView statusIcon;
    public final TextView statusTitle;
    public final LinearLayout summaryCard;
    public final TextView titleText;
    public final LinearLayout toolbar;

    /**
     * Takes 51 views matched by type and position, not by name: 27 TextViews, 14 LinearLayouts,
     * five ImageViews, four MaterialButtons and one ScrollView. Swapping two arguments of one type
     * still compiles but binds the wrong view, so the call site must keep this exact order.
     */
    public ActivityServiceReceiptBinding(LinearLayout linearLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, LinearLayout linearLayout2, TextView textView4, LinearLayout linearLayout3, TextView textView5, TextView textView6, LinearLayout linearLayout4, MaterialButton materialButton, MaterialButton materialButton2, TextView textView7, LinearLayout linearLayout5, TextView textView8, TextView textView9, TextView textView10, TextView textView11, LinearLayout linearLayout6, TextView textView12, TextView textView13, ScrollView scrollView, LinearLayout linearLayout7, TextView textView14, TextView textView15, LinearLayout linearLayout8, TextView textView16, LinearLayout linearLayout9, TextView textView17, LinearLayout linearLayout10, ImageView imageView2, TextView textView18, ImageView imageView3, TextView textView19, MaterialButton materialButton3, LinearLayout linearLayout11, TextView textView20, TextView textView21, ImageView imageView4, TextView textView22, ImageView imageView5, MaterialButton materialButton4, TextView textView23, LinearLayout linearLayout12, TextView textView24, TextView textView25, TextView textView26, LinearLayout linearLayout13, TextView textView27, LinearLayout linearLayout14) {
        this.root = linearLayout;
        this.accountNumber = textView;
        this.amountValue = textView2;
        // getParent returns a ViewParent. The cast throws ClassCastException if the amount value
        // sits in anything but a LinearLayout, and the row is null if the view has no parent yet.
        this.amountRow = (LinearLayout) textView2.getParent();
        this.backButton = imageView;
        this.billLabel = textView3;
        this.billRow = linearLayout2;
        this.billValue = textView4;
        this.customerRow = linearLayout3;
        this.customerValue = textView5;
        this.dateValue = textView6;
        // The same parent lookup for the date row, with the same requirement on the layout.
        this.dateRow = (LinearLayout) textView6.getParent();
        this.detailsCard = linearLayout4;
        this.doneButton = materialButton;
        this.downloadButton = materialButton2;
        this.dueLabel = textView7;
        this.dueRow = linearLayout5;
        this.dueValue = textView8;
        this.identifierLabel = textView9;
        this.localRefValue = textView10;
        this.messageValue = textView11;
        this.operatorRefRow = linearLayout6;
        // The aliases take the same argument as operatorRefRow and operatorRefValue, so the two
        // names cannot point at different views.
        this.referenceRow = linearLayout6;
        this.operatorRefValue = textView12;
        this.referenceValue = textView12;
        this.orderIdValue = textView13;
        this.receiptScroll = scrollView;
        this.providerCodeRow = linearLayout7;
        this.providerCodeValue = textView14;
        this.providerName = textView15;
        this.providerRefRow = linearLayout8;
        this.providerRefValue = textView16;
        this.receiptAccountCard = linearLayout9;
        this.receiptBrandLine = textView17;
        this.receiptCard = linearLayout10;
        this.receiptIcon = imageView2;
        this.receiptServiceTitle = textView18;
        this.receiptActionIcon = imageView3;
        this.receiptTypeLabel = textView19;
        this.reportIssueButton = materialButton3;
        this.responseCodeRow = linearLayout11;
        this.responseCodeValue = textView20;
        this.securityNote = textView21;
        this.serviceLogo = imageView4;
        this.serviceName = textView22;
        this.shareIcon = imageView5;
        this.shareButton = materialButton4;
        this.stateLabel = textView23;
        this.stateRow = linearLayout12;
        this.stateValue = textView24;
        this.statusIcon = textView25;
        this.statusTitle = textView26;
        this.summaryCard = linearLayout13;
        this.titleText = textView27;
        this.toolbar = linearLayout14;
    }
}
