/*
 * A plain holder for the top-up sheet's views, filled once by its constructor. Besides one field
 * per view, it has alias fields that point at the same objects under the names other code uses.
 * Two names can therefore refer to one view, and changing either one changes both. The
 * amountSection and amountCaption parameters are not kept. presetRow is kept only under its alias.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the wallet top-up sheet (layout sheet_wallet_topup), found by RechargeSheet. The
 * other fields name the same views as WalletActivity and the listeners use them: the amount form,
 * the QR panel and the waiting (status) panel. The keyboard insets listener hides the due row, the
 * extra action button and the preset row, moves the scroll content and pads the root and the total
 * row at the bottom.
 */
public final class InputBinding {
    public final LinearLayout root;
    public final TextView amountError;
    public final TextInputEditText amountInput;
    public final ImageButton backButton;
    public final TextView dueLabel;
    public final LinearLayout dueRow;
    public final ScrollView scroll;
    public final MaterialButton auxButton;
    public final MaterialButton qrActionButton;
    public final ImageButton closeButton;
    public final MaterialButton payButton;
    public final ImageButton auxIconButton;
    public final TextView dueAmount;
    public final LinearLayout amountPanel;
    public final TextView amountMessage;
    public final View dragHandle;
    public final View pulseView;
    public final LinearLayout statusPanel;
    public final TextView statusTitle;
    public final TextView referenceText;
    public final LinearLayout qrPanel;
    public final LinearLayout expandedHeader;
    public final TextView validityText;
    public final TextView totalAmount;
    public final TextView totalLabel;
    public final LinearLayout totalRow;
    public final TextView qrAmount;
    public final FrameLayout qrFrame;
    public final ImageView qrImage;
    public final MaterialButton preset100Button;
    public final MaterialButton preset1000Button;
    public final MaterialButton preset500Button;
    public final MaterialButton qrSecondaryButton;
    public final TextView statusText;
    public final TextInputEditText input;
    public final TextView orderIdView;
    public final View scaledView;
    public final View formSection;
    public final View sheetContent;
    public final View qrSection;
    public final View waitingSection;
    public final TextView waitingAmountText;
    public final View hintView;
    public final View actionButton;
    public final View promoView;
    public final View contentView;
    public final LinearLayout rootLayout;
    public final View bottomBar;

    public InputBinding(LinearLayout root, LinearLayout amountSection, TextView amountError, TextInputEditText amountInput, ImageButton backButton, TextView dueLabel, LinearLayout dueRow, ScrollView scroll, MaterialButton auxButton, MaterialButton qrActionButton, ImageButton closeButton, MaterialButton payButton, ImageButton auxIconButton, TextView dueAmount, LinearLayout amountPanel, TextView amountCaption, TextView amountMessage, View dragHandle, View pulseView, LinearLayout statusPanel, TextView statusTitle, TextView referenceText, LinearLayout qrPanel, LinearLayout expandedHeader, TextView validityText, TextView totalAmount, TextView totalLabel, LinearLayout totalRow, TextView qrAmount, FrameLayout qrFrame, ImageView qrImage, MaterialButton preset100Button, MaterialButton preset1000Button, MaterialButton preset500Button, LinearLayout presetRow, MaterialButton qrSecondaryButton, TextView statusText) {
        this.root = root;
        this.amountError = amountError;
        this.amountInput = amountInput;
        this.backButton = backButton;
        this.dueLabel = dueLabel;
        this.dueRow = dueRow;
        this.scroll = scroll;
        this.auxButton = auxButton;
        this.qrActionButton = qrActionButton;
        this.closeButton = closeButton;
        this.payButton = payButton;
        this.auxIconButton = auxIconButton;
        this.dueAmount = dueAmount;
        this.amountPanel = amountPanel;
        this.amountMessage = amountMessage;
        this.dragHandle = dragHandle;
        this.pulseView = pulseView;
        this.statusPanel = statusPanel;
        this.statusTitle = statusTitle;
        this.referenceText = referenceText;
        this.qrPanel = qrPanel;
        this.expandedHeader = expandedHeader;
        this.validityText = validityText;
        this.totalAmount = totalAmount;
        this.totalLabel = totalLabel;
        this.totalRow = totalRow;
        this.qrAmount = qrAmount;
        this.qrFrame = qrFrame;
        this.qrImage = qrImage;
        this.preset100Button = preset100Button;
        this.preset1000Button = preset1000Button;
        this.preset500Button = preset500Button;
        this.qrSecondaryButton = qrSecondaryButton;
        this.statusText = statusText;
        // From this line on, each field aliases a view already stored above; no new view is made,
        // so input and amountInput are the same object.
        this.input = amountInput;
        // orderIdView and referenceText are one TextView, so text written under either name
        // appears in the same place.
        this.orderIdView = referenceText;
        // scaledView is pulseView under another name.
        this.scaledView = pulseView;
        // formSection and sheetContent both point at amountPanel, so hiding either name hides the
        // whole amount form.
        this.formSection = amountPanel;
        this.sheetContent = amountPanel;
        this.qrSection = qrPanel;
        // waitingSection is statusPanel and waitingAmountText is statusTitle, so the waiting
        // panel's amount text is the status title view.
        this.waitingSection = statusPanel;
        this.waitingAmountText = statusTitle;
        // hintView is the due row, the same row the keyboard insets listener hides.
        this.hintView = dueRow;
        // actionButton is auxButton, the extra action button that is also hidden while the
        // keyboard is open.
        this.actionButton = auxButton;
        // promoView is the only field for the preset row; the three preset buttons inside it still
        // have their own fields.
        this.promoView = presetRow;
        // contentView is the ScrollView, rootLayout is the root and bottomBar is the total row.
        // These are the three views the keyboard listener moves or pads, so changing any of these
        // assignments also changes what that listener adjusts.
        this.contentView = scroll;
        this.rootLayout = root;
        this.bottomBar = totalRow;
    }
}
