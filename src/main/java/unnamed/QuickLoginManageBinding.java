/*
 * Immutable view holder. The constructor stores each view it keeps in one final field, and four
 * more fields are second names for views already held, so either name reaches the same object. It
 * does no lookups and no view work itself; code holding it reads the fields directly.
 */
package unnamed;

import talrotor.recharge.util.SquareCodeEditText;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the quick-login (MPIN) management screen (layout activity_quick_login_manage), found by
 * QuickLoginManageActivity. rootLayout is the root frame; the OTP message is shown in the subtitle, the
 * show/hide MPIN toggle is the secondary action and the retry label is the continue button.
 */
public final class QuickLoginManageBinding {
    /**
     * The same FrameLayout as rootLayout; the two names can never point at different views.
     */
    public final FrameLayout root;
    /**
     * The same TextView as otpMessageView, so text set through either name replaces the other's.
     */
    public final TextView subtitleText;
    /**
     * One of four separate six-box groups (confirm, current, otp, new). There is no array or list
     * of the boxes, so code that reads or clears a group must touch all six fields of that group
     * by name.
     */
    public final SquareCodeEditText confirmInput1;
    public final SquareCodeEditText confirmInput2;
    public final SquareCodeEditText confirmInput3;
    public final SquareCodeEditText confirmInput4;
    public final SquareCodeEditText confirmInput5;
    public final SquareCodeEditText confirmInput6;
    /**
     * Each group has its own label and LinearLayout panel, held apart from the boxes, so hiding a
     * panel and labelling it are separate calls.
     */
    public final TextView confirmLabel;
    public final LinearLayout confirmPanel;
    /**
     * The current group is a set of SquareCodeEditText instances distinct from the new and confirm
     * groups.
     */
    public final SquareCodeEditText currentInput1;
    public final SquareCodeEditText currentInput2;
    public final SquareCodeEditText currentInput3;
    public final SquareCodeEditText currentInput4;
    public final SquareCodeEditText currentInput5;
    public final SquareCodeEditText currentInput6;
    public final TextView currentLabel;
    public final LinearLayout currentPanel;
    public final AppCompatButton backButton;
    /**
     * The otp group is six SquareCodeEditText boxes like the MPIN groups, but a distinct set of
     * objects.
     */
    public final SquareCodeEditText otpInput1;
    public final SquareCodeEditText otpInput2;
    public final SquareCodeEditText otpInput3;
    public final SquareCodeEditText otpInput4;
    public final SquareCodeEditText otpInput5;
    public final SquareCodeEditText otpInput6;
    /**
     * phoneInput is the only TextInputEditText here; every other input is a SquareCodeEditText.
     */
    public final TextInputEditText phoneInput;
    /**
     * The new group is typed the same as confirm, so mixing up the two groups compiles without
     * complaint.
     */
    public final SquareCodeEditText newInput1;
    public final SquareCodeEditText newInput2;
    public final SquareCodeEditText newInput3;
    public final SquareCodeEditText newInput4;
    public final SquareCodeEditText newInput5;
    public final SquareCodeEditText newInput6;
    public final TextView newLabel;
    public final LinearLayout newPanel;
    public final TextView privacyText;
    /**
     * The three steps each have a circle and a label, all TextViews. They are stored in the order
     * 3, 2, 1, as the constructor receives them.
     */
    public final TextView step3Circle;
    public final TextView step3Label;
    public final TextView step2Circle;
    public final TextView step2Label;
    /**
     * progress1 and progress2 are plain Views, with no text or image API.
     */
    public final View progress1;
    public final View progress2;
    public final TextView step1Circle;
    public final TextView step1Label;
    public final ImageView helpIcon;
    public final LinearLayout otpPanel;
    public final LinearLayout phonePanel;
    /**
     * Also reachable as retryLabel, typed there as TextView, which an AppCompatButton is.
     */
    public final AppCompatButton continueButton;
    public final LinearLayout topSection;
    public final LinearLayout resetPanel;
    public final TextView footerText;
    public final ScrollView mainScroll;
    public final LinearLayout contentPanel;
    /**
     * resendButton and continueButton are both AppCompatButton, so their constructor positions can
     * be swapped without a compile error.
     */
    public final AppCompatButton resendButton;
    /**
     * The same view as pinToggleText.
     */
    public final TextView secondaryAction;
    public final TextView stepLabel;
    public final TextView titleView;
    /**
     * rootLayout, otpMessageView, pinToggleText and retryLabel are assigned from root,
     * subtitleText, secondaryAction and continueButton, not from parameters of their own.
     */
    public final FrameLayout rootLayout;
    public final TextView otpMessageView;
    public final TextView pinToggleText;
    public final TextView retryLabel;

    /**
     * Parameters are positional and many share a type, so passing two in the wrong order still
     * compiles and binds the wrong view; keep the order in step with every caller.
     */
    public QuickLoginManageBinding(FrameLayout root, TextView subtitleText, SquareCodeEditText confirmInput1, SquareCodeEditText confirmInput2, SquareCodeEditText confirmInput3, SquareCodeEditText confirmInput4, SquareCodeEditText confirmInput5, SquareCodeEditText confirmInput6, TextView confirmLabel, LinearLayout confirmPanel, SquareCodeEditText currentInput1, SquareCodeEditText currentInput2, SquareCodeEditText currentInput3, SquareCodeEditText currentInput4, SquareCodeEditText currentInput5, SquareCodeEditText currentInput6, TextView currentLabel, LinearLayout currentPanel, AppCompatButton backButton, SquareCodeEditText otpInput1, SquareCodeEditText otpInput2, SquareCodeEditText otpInput3, SquareCodeEditText otpInput4, SquareCodeEditText otpInput5, SquareCodeEditText otpInput6, TextInputEditText phoneInput, SquareCodeEditText newInput1, SquareCodeEditText newInput2, SquareCodeEditText newInput3, SquareCodeEditText newInput4, SquareCodeEditText newInput5, SquareCodeEditText newInput6, TextView newLabel, LinearLayout newPanel, TextView privacyText, TextView step3Circle, TextView step3Label, TextView step2Circle, TextView step2Label, View progress1, View progress2, TextView step1Circle, TextView step1Label, ImageView helpIcon, FrameLayout rootFrame, LinearLayout otpPanel, LinearLayout phonePanel, AppCompatButton continueButton, LinearLayout topSection, LinearLayout resetPanel, TextView footerText, ScrollView mainScroll, LinearLayout contentPanel, AppCompatButton resendButton, TextView secondaryAction, TextView stepLabel, TextView titleView) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.confirmInput1 = confirmInput1;
        this.confirmInput2 = confirmInput2;
        this.confirmInput3 = confirmInput3;
        this.confirmInput4 = confirmInput4;
        this.confirmInput5 = confirmInput5;
        this.confirmInput6 = confirmInput6;
        this.confirmLabel = confirmLabel;
        this.confirmPanel = confirmPanel;
        this.currentInput1 = currentInput1;
        this.currentInput2 = currentInput2;
        this.currentInput3 = currentInput3;
        this.currentInput4 = currentInput4;
        this.currentInput5 = currentInput5;
        this.currentInput6 = currentInput6;
        this.currentLabel = currentLabel;
        this.currentPanel = currentPanel;
        this.backButton = backButton;
        this.otpInput1 = otpInput1;
        this.otpInput2 = otpInput2;
        this.otpInput3 = otpInput3;
        this.otpInput4 = otpInput4;
        this.otpInput5 = otpInput5;
        this.otpInput6 = otpInput6;
        this.phoneInput = phoneInput;
        this.newInput1 = newInput1;
        this.newInput2 = newInput2;
        this.newInput3 = newInput3;
        this.newInput4 = newInput4;
        this.newInput5 = newInput5;
        this.newInput6 = newInput6;
        this.newLabel = newLabel;
        this.newPanel = newPanel;
        this.privacyText = privacyText;
        this.step3Circle = step3Circle;
        this.step3Label = step3Label;
        this.step2Circle = step2Circle;
        this.step2Label = step2Label;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.step1Circle = step1Circle;
        this.step1Label = step1Label;
        this.helpIcon = helpIcon;
        this.otpPanel = otpPanel;
        this.phonePanel = phonePanel;
        this.continueButton = continueButton;
        this.topSection = topSection;
        this.resetPanel = resetPanel;
        this.footerText = footerText;
        this.mainScroll = mainScroll;
        this.contentPanel = contentPanel;
        this.resendButton = resendButton;
        this.secondaryAction = secondaryAction;
        this.stepLabel = stepLabel;
        this.titleView = titleView;
        // The aliases are set last, from fields already assigned above, so each one is the exact
        // object of its partner.
        this.rootLayout = root;
        this.otpMessageView = subtitleText;
        this.pinToggleText = secondaryAction;
        this.retryLabel = continueButton;
    }
}
