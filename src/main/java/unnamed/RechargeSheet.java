/*
 * Builds and drives a bottom-sheet dialog where the user enters a top-up amount and then sees a
 * payment QR code. The constructor inflates the layout, resolves every required view into an
 * InputBinding, wires the listeners and fills the amount labels. showMessage shows the compact
 * amount panel and showPaymentQr shows the full-height QR panel; each runs cancelAnimation,
 * applySheetLayout and setBusy in that order. applyState sets the status text and sticky locks
 * that gate the QR buttons and image, while submit hands the parsed amount to the payment
 * processor.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import talrotor.recharge.WalletActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeSheet {

    /**
     * Side length in dp of the square QR frame; applySheetLayout picks one of the two values from
     * the screen height.
     */
    private static final int PREVIEW_COMPACT = 180;
    private static final int PREVIEW_REGULAR = 220;
    /**
     * Window dim amount for the compact layout; the expanded layout uses 0.
     */
    private static final float DIM_FULL      = 0.38f;

    public final WalletActivity  activity;
    public final BottomSheetDialog   sheet;
    public final InputBinding    views;
    /**
     * Outstanding balance in cents, which refreshAmounts adds to the entered amount to form the
     * total.
     */
    public final long          amountDue;
    public final PaymentProcessor payer;
    public final Callback      onCancel;
    public final PaymentProcessor      onPaymentFailed;
    public final Callback      onPaymentError;
    public final Callback onPaymentDone;

    /**
     * True while a payment runs; setBusy then blocks cancelling, dragging and the close and pay
     * buttons, and submit ignores taps.
     */
    public boolean     busy;
    /**
     * Whether the sheet shows the full-height QR layout; setBusy reads it so that dragging stays
     * off there.
     */
    public boolean     expanded;
    /**
     * Sticky locks: applyState can only set them, and this class clears them only in showMessage
     * and showPaymentQr.
     */
    public boolean     inputLocked;
    public boolean     paymentLocked;
    /**
     * The QR image being shown, or null on the amount screen.
     */
    public Bitmap      qrBitmap;
    /**
     * The pulse animator; cancelAnimation cancels it and resets the pulse view's scale.
     */
    public ValueAnimator animator;
    /**
     * Amount in cents of the QR being shown.
     */
    public long        amount;
    /** The sheet window's root (holding design_bottom_sheet) and whether the sheet draws edge to edge. */
    public View        rootView;
    public boolean     edgeToEdge;

    public RechargeSheet(WalletActivity activity, long balanceDueCents,
                  PaymentProcessor onPay,
                  Callback onCancel,
                  PaymentProcessor onPaymentFailed,
                  Callback onPaymentError,
                  Callback onPaymentDone) {
        this.activity        = activity;
        this.amountDue       = balanceDueCents;
        this.payer      = onPay;
        this.onCancel        = onCancel;
        this.onPaymentFailed = onPaymentFailed;
        this.onPaymentError  = onPaymentError;
        this.onPaymentDone   = onPaymentDone;

        // Inflated without a parent; the dialog attaches the view in setContentView below.
        View content = activity.getLayoutInflater().inflate(2131493049, null, false);
        int id = 2131297553;
        // Each required view is looked up in turn; a missing one leaves the block with its id.
        lookup:
        {
            LinearLayout amountSection = (LinearLayout) ViewFinder.findById(content, id);
            if (amountSection == null) break lookup;
            id = 2131297554;
            TextView amountError = (TextView) ViewFinder.findById(content, id);
            if (amountError == null) break lookup;
            id = 2131297555;
            TextInputEditText amountInput = (TextInputEditText) ViewFinder.findById(content, id);
            if (amountInput == null) break lookup;
            id = 2131297556;
            // This view is only checked for presence and is not kept.
            if (ViewFinder.findById(content, id) == null) break lookup;
            id = 2131297557;
            ImageButton backButton = (ImageButton) ViewFinder.findById(content, id);
            if (backButton == null) break lookup;
            id = 2131297558;
            TextView dueLabel = (TextView) ViewFinder.findById(content, id);
            if (dueLabel == null) break lookup;
            id = 2131297559;
            LinearLayout dueRow = (LinearLayout) ViewFinder.findById(content, id);
            if (dueRow == null) break lookup;
            id = 2131297560;
            ScrollView scroll = (ScrollView) ViewFinder.findById(content, id);
            if (scroll == null) break lookup;
            id = 2131297561;
            MaterialButton auxButton = (MaterialButton) ViewFinder.findById(content, id);
            if (auxButton == null) break lookup;
            id = 2131297562;
            MaterialButton qrActionButton = (MaterialButton) ViewFinder.findById(content, id);
            if (qrActionButton == null) break lookup;
            id = 2131297563;
            ImageButton closeButton = (ImageButton) ViewFinder.findById(content, id);
            if (closeButton == null) break lookup;
            id = 2131297564;
            MaterialButton payButton = (MaterialButton) ViewFinder.findById(content, id);
            if (payButton == null) break lookup;
            id = 2131297565;
            ImageButton auxIconButton = (ImageButton) ViewFinder.findById(content, id);
            if (auxIconButton == null) break lookup;
            id = 2131297566;
            TextView dueAmount = (TextView) ViewFinder.findById(content, id);
            if (dueAmount == null) break lookup;
            id = 2131297567;
            LinearLayout amountPanel = (LinearLayout) ViewFinder.findById(content, id);
            if (amountPanel == null) break lookup;
            id = 2131297568;
            TextView amountCaption = (TextView) ViewFinder.findById(content, id);
            if (amountCaption == null) break lookup;
            id = 2131297569;
            TextView amountMessage = (TextView) ViewFinder.findById(content, id);
            if (amountMessage == null) break lookup;
            id = 2131297570;
            View dragHandle = ViewFinder.findById(content, id);
            if (dragHandle == null) break lookup;
            id = 2131297571;
            if (ViewFinder.findById(content, id) == null) break lookup;
            id = 2131297572;
            View pulseView = ViewFinder.findById(content, id);
            if (pulseView == null) break lookup;
            id = 2131297573;
            LinearLayout statusPanel = (LinearLayout) ViewFinder.findById(content, id);
            if (statusPanel == null) break lookup;
            id = 2131297574;
            TextView statusTitle = (TextView) ViewFinder.findById(content, id);
            if (statusTitle == null) break lookup;
            id = 2131297575;
            TextView referenceText = (TextView) ViewFinder.findById(content, id);
            if (referenceText == null) break lookup;
            id = 2131297576;
            LinearLayout qrPanel = (LinearLayout) ViewFinder.findById(content, id);
            if (qrPanel == null) break lookup;
            id = 2131297577;
            LinearLayout expandedHeader = (LinearLayout) ViewFinder.findById(content, id);
            if (expandedHeader == null) break lookup;
            id = 2131297578;
            TextView validityText = (TextView) ViewFinder.findById(content, id);
            if (validityText == null) break lookup;
            id = 2131297579;
            TextView totalAmount = (TextView) ViewFinder.findById(content, id);
            if (totalAmount == null) break lookup;
            id = 2131297580;
            TextView totalLabel = (TextView) ViewFinder.findById(content, id);
            if (totalLabel == null) break lookup;
            id = 2131297581;
            LinearLayout totalRow = (LinearLayout) ViewFinder.findById(content, id);
            if (totalRow == null) break lookup;
            id = 2131297582;
            TextView qrAmount = (TextView) ViewFinder.findById(content, id);
            if (qrAmount == null) break lookup;
            id = 2131297583;
            if (ViewFinder.findById(content, id) == null) break lookup;
            id = 2131297584;
            FrameLayout qrFrame = (FrameLayout) ViewFinder.findById(content, id);
            if (qrFrame == null) break lookup;
            id = 2131297585;
            ImageView qrImage = (ImageView) ViewFinder.findById(content, id);
            if (qrImage == null) break lookup;
            id = 2131297586;
            MaterialButton preset100Button = (MaterialButton) ViewFinder.findById(content, id);
            if (preset100Button == null) break lookup;
            id = 2131297587;
            MaterialButton preset1000Button = (MaterialButton) ViewFinder.findById(content, id);
            if (preset1000Button == null) break lookup;
            id = 2131297588;
            MaterialButton preset500Button = (MaterialButton) ViewFinder.findById(content, id);
            if (preset500Button == null) break lookup;
            id = 2131297589;
            LinearLayout presetRow = (LinearLayout) ViewFinder.findById(content, id);
            if (presetRow == null) break lookup;
            id = 2131297590;
            MaterialButton qrSecondaryButton = (MaterialButton) ViewFinder.findById(content, id);
            if (qrSecondaryButton == null) break lookup;
            id = 2131297591;
            TextView statusText = (TextView) ViewFinder.findById(content, id);
            if (statusText == null) break lookup;

            // The inflated root must be a LinearLayout, or this cast throws a ClassCastException.
            LinearLayout root = (LinearLayout) content;
            this.views = new InputBinding(root,
                    amountSection, amountError, amountInput, backButton, dueLabel,
                    dueRow, scroll, auxButton, qrActionButton,
                    closeButton, payButton, auxIconButton, dueAmount,
                    amountPanel, amountCaption, amountMessage, dragHandle, pulseView,
                    statusPanel, statusTitle, referenceText, qrPanel,
                    expandedHeader, validityText, totalAmount, totalLabel,
                    totalRow, qrAmount, qrFrame, qrImage,
                    preset100Button, preset1000Button, preset500Button, presetRow,
                    qrSecondaryButton, statusText);
            this.sheet   = new BottomSheetDialog(activity);
            sheet.setContentView(root);

            Window window = sheet.getWindow();
            // ADJUST_RESIZE shrinks the window above the keyboard so the amount field stays
            // reachable.
            if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Without a window, the content root serves as rootView.
            this.rootView = window != null ? window.getDecorView() : root;
            this.edgeToEdge = sheet.getEdgeToEdgeEnabled();

            sheet.setOnDismissListener(new DismissListenerAdapter(this));

            closeButton.setOnClickListener(new ActionClickListener2(this, 2));
            backButton.setOnClickListener(new ActionClickListener2(this, 3));

            amountInput.addTextChangedListener(new ErrorClearingWatcher(13, this));

            // Insets arriving at the content root go to this listener; applySheetLayout asks for
            // them again after each layout change.
            ViewCompat.setOnApplyWindowInsetsListener(root, new MultiCallback(27, this));

            // Each preset button gets a blue text color and a click handler carrying its label.
            // The labels are in whole units, while refreshAmounts matches presets in cents, so 100
            // corresponds to 10_000.
            for (Pair2 preset : (List<Pair2>) CollectionsKt.listOf(new Pair2[]{
                    new Pair2(preset100Button, "100"),
                    new Pair2(preset500Button, "500"),
                    new Pair2(preset1000Button, "1000")})) {
                MaterialButton presetButton = (MaterialButton) preset.first;
                String label = (String) preset.second;
                presetButton.setTextColor(Color.rgb(7, 88, 201));
                presetButton.setOnClickListener(new ClickDispatcher(19, this, label));
            }

            views.payButton.setOnClickListener(new ActionClickListener2(this, 4));

            views.amountInput.setOnEditorActionListener(new EditorActionListener(2, this));

            views.qrActionButton.setOnClickListener(new ActionClickListener2(this, 5));

            views.qrSecondaryButton.setOnClickListener(new ActionClickListener2(this, 6));

            views.auxIconButton.setOnClickListener(new ActionClickListener2(this, 0));

            views.auxButton.setOnClickListener(new ActionClickListener2(this, 1));

            // Fills the due, total and pay labels once, so the sheet opens with them set before
            // any input.
            refreshAmounts();
            // Returning here skips the error path below, which is reached only through break
            // lookup.
            return;
        }
        // The message names the resource of the id that failed, because id is updated before each
        // lookup.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(content.getResources().getResourceName(id)));
        // throwJavaNpe always throws, but the compiler cannot see that; throw null ends this path,
        // so the final fields need no assignment on it.
        throw null;
    }

    // Payment result states

    public final void showMessage(String message) {
        // Resets to the compact amount screen. The layout shrinks before setBusy runs, so setBusy
        // sees expanded as false and turns dragging back on; both locks and the QR bitmap are
        // cleared.
        cancelAnimation();
        applySheetLayout(false);
        setBusy(false);
        inputLocked = false;
        paymentLocked  = false;
        qrBitmap        = null;

        views.amountPanel.setVisibility(View.VISIBLE);
        views.qrPanel.setVisibility(View.GONE);
        views.statusPanel.setVisibility(View.GONE);
        // A null message shows as empty text, and both null and blank messages, such as "  ", hide
        // the message view.
        views.amountMessage.setText(message == null ? "" : message);
        views.amountMessage.setVisibility(message == null || StringsKt.isBlank(message) ? View.GONE : View.VISIBLE);
        // Fades and slides the newly visible panel into place.
        animateIn(views.amountPanel);
    }

    public final void showPaymentQr(Bitmap qr, long amountCents, String txid,
                 String expiryText) {
        // Switches to the full-height QR screen and keeps the bitmap and amount in fields. The
        // locks are cleared first, so the flag value 14 passed to applyState leaves them false
        // instead of keeping an earlier lock.
        cancelAnimation();
        applySheetLayout(true);
        setBusy(false);
        inputLocked = false;
        paymentLocked  = false;
        qrBitmap        = qr;
        amount          = amountCents;

        views.amountPanel.setVisibility(View.GONE);
        views.statusPanel.setVisibility(View.GONE);
        views.amountMessage.setVisibility(View.GONE);
        views.qrPanel.setVisibility(View.VISIBLE);
        views.qrImage.setImageBitmap(qr);
        views.qrAmount.setText(formatMoney(amountCents));
        views.referenceText.setText(activity.getString(2131887122, txid));
        // The raw txid is also stored as the view's tag, separate from the formatted reference
        // text.
        views.referenceText.setTag(txid);
        // With a blank expiryText only the base string is shown; otherwise a new line with "Valid
        // until " followed by expiryText is appended.
        String expiryLine = activity.getString(2131887123)
                + (StringsKt.isBlank(expiryText) ? "" : "\nValid until ".concat(expiryText));
        views.validityText.setText(expiryLine);

        // Show the QR and enable both QR action buttons
        applyState(this, activity.getString(2131887087), 14);
        animateIn(views.qrPanel);
    }

    // Internal: input lock + layout

    public final void refreshAmounts() {
        // Parses the current text; null means there is no valid amount, which hides the total row
        // and leaves the presets and pay label plain.
        Long cents = AmountParser.parseAmountCents(
                String.valueOf(views.amountInput.getText()), false);

        // Trims spaces and then a trailing colon, so a label text ending in ':' displays without
        // it.
        views.dueLabel.setText(StringsKt.trimEnd(
                StringsKt.trim(activity.getString(2131887103, "")).toString(), ':'));
        views.dueAmount.setText(formatMoney(amountDue));

        views.totalLabel.setText(StringsKt.trimEnd(
                StringsKt.trim(activity.getString(2131887106, "")).toString(), ':'));
        // Example: entering 50000 cents with amountDue 12500 shows formatMoney(62500), which
        // formats 625.
        views.totalAmount.setText(cents == null ? "" : formatMoney(cents + amountDue));
        views.totalRow.setVisibility(cents == null ? View.GONE : View.VISIBLE);

        // Preset values in cents; a preset is highlighted only when the parsed amount equals it
        // exactly, so an amount of 100.50 highlights none.
        Pair2[] presets = new Pair2[3];
        presets[0] = new Pair2(views.preset100Button, 10_000L);
        presets[1] = new Pair2(views.preset500Button, 50_000L);
        presets[2] = new Pair2(views.preset1000Button, 1_00_000L);
        for (Pair2 p : (List<Pair2>) CollectionsKt.listOf(presets)) {
            MaterialButton presetButton = (MaterialButton) p.first;
            long preset  = ((Number) p.second).longValue();
            boolean active  = cents != null && cents.longValue() == preset;
            presetButton.setBackgroundTintList(ColorStateList.valueOf(
                    active ? Color.rgb(228, 239, 255) : Color.WHITE));
        }

        // The pay button shows its base text, plus " · " and the formatted amount once the input
        // parses.
        String label = activity.getString(2131887099)
                + (cents != null ? CodeHelpers.concatTwo(" \u00b7 ", formatMoney(cents)) : "");
        views.payButton.setText(label);
    }

    /**
     * Reads flags as bits: bit 2 enables the main QR action, and a clear bit 4 or bit 8 locks
     * input or payment. Locks only accumulate. For example, flags 2 after showPaymentQr turns both
     * locks on, which hides the QR image and frame and disables the secondary button until the
     * next showMessage or showPaymentQr. With flags 14 nothing new is locked.
     */
    public static void applyState(RechargeSheet sheet, String message, int flags) {
        boolean actionEnabled = (flags & 2) != 0;
        boolean lockInput     = (flags & 4) == 0;
        boolean lockPayment   = (flags & 8) == 0;

        sheet.inputLocked    = sheet.inputLocked    || lockInput;
        sheet.paymentLocked     = sheet.paymentLocked     || lockPayment;

        // When an app context is set, the message goes through WalletHubClient's translate; a null
        // translation keeps the original text.
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.instance.translate(context, message);
            if (translated != null) message = translated;
        }
        sheet.views.statusText.setText(message);
        // The main action needs bit 2 and no input lock; the secondary button needs both locks
        // clear.
        sheet.views.qrActionButton.setEnabled(actionEnabled  && !sheet.inputLocked);

        sheet.views.qrSecondaryButton.setEnabled(!sheet.inputLocked && !sheet.paymentLocked);

        // Under an input lock the image is dimmed to 0.3 and also hidden, so it returns at full
        // opacity once unlocked.
        sheet.views.qrImage.setAlpha(sheet.inputLocked ? 0.3f : 1.0f);
        sheet.views.qrImage.setVisibility(sheet.inputLocked || sheet.paymentLocked
                ? View.GONE : View.VISIBLE);

        sheet.views.qrFrame.setVisibility(sheet.inputLocked || sheet.paymentLocked
                ? View.GONE : View.VISIBLE);
    }

    public final void setBusy(boolean value) {
        // Busy state blocks back and cancel, outside taps, dragging, and the close and pay
        // buttons. Dragging also stays off in the expanded layout whether or not the sheet is
        // busy.
        busy         = value;
        boolean idle = !value;
        sheet.setCancelable(idle);
        sheet.setCanceledOnTouchOutside(idle);

        sheet.getBehavior().setDraggable(idle && !expanded);

        views.closeButton.setEnabled(idle);
        views.payButton.setEnabled(idle);
    }

    public final void applySheetLayout(boolean expanded) {
        // Switches between the compact sheet (false) and the full-height screen (true), covering
        // the header views, background, heights, dragging, edge-to-edge, dim, bar icon colors and
        // QR frame size. Callers run setBusy afterwards, because this method turns dragging on for
        // the compact layout without checking busy.
        this.expanded = expanded;
        boolean portrait = expanded;
        views.dragHandle.setVisibility(portrait ? View.GONE : View.VISIBLE);
        views.closeButton.setVisibility(portrait ? View.GONE : View.VISIBLE);
        views.backButton.setVisibility(portrait ? View.VISIBLE : View.GONE);
        views.expandedHeader.setVisibility(portrait ? View.VISIBLE : View.GONE);

        views.root.setBackgroundResource(
                portrait ? android.R.color.white : 2131231380);
        ViewGroup.LayoutParams content = views.root.getLayoutParams();
        // Full height uses MATCH_PARENT on the content and on the dialog container found below, so
        // the sheet fills the screen.
        content.height = portrait ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        views.root.setLayoutParams(content);

        View framed = sheet.findViewById(2131296549);
        if (framed != null) {
            ViewGroup.LayoutParams params = framed.getLayoutParams();
            if (params != null) {
                params.height = portrait ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            framed.setLayoutParams(params);
        }

        ViewGroup.LayoutParams scroll = views.scroll.getLayoutParams();
        // Assumes the scroll view's parent is a LinearLayout; height 0 with weight 1 lets it take
        // the parent's remaining height.
        LinearLayout.LayoutParams scrollLp = (LinearLayout.LayoutParams) scroll;
        scrollLp.height = portrait ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        scrollLp.weight = portrait ? 1f : 0f;
        views.scroll.setLayoutParams(scrollLp);

        // Sheet height
        BottomSheetBehavior<?> b = sheet.getBehavior();
        // Max height is the full display when expanded and 92% otherwise; on a 2000 px display the
        // compact sheet is capped at 1840 px.
        b.setMaxHeight((int)(activity.getResources().getDisplayMetrics().heightPixels
                * (portrait ? 1.0f : 0.92f)));

        sheet.getBehavior().setDraggable(!portrait);
        // Edge-to-edge is on only in the compact layout.
        DialogWindows.applyEdgeToEdge(sheet, !portrait);

        Window win = sheet.getWindow();
        if (win != null) {
            win.setBackgroundDrawable(new ColorDrawable(
                    portrait ? Color.WHITE : Color.TRANSPARENT));
            WindowManager.LayoutParams lp = win.getAttributes();
            // The expanded screen is white with no dim; the compact sheet sits on a transparent
            // window over a 0.38 dim.
            lp.dimAmount = portrait ? 0f : DIM_FULL;
            win.setAttributes(lp);

            View keyboard = win.getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            // Every SDK branch builds the same controller over the decor view.
            WindowInsetsControllerCompat bars = (sdk >= 35 ? new WindowInsetsControllerCompat(win, keyboard)
                    : sdk >= 30 ? new WindowInsetsControllerCompat(win, keyboard)
                    : sdk >= 26 ? new WindowInsetsControllerCompat(win, keyboard)
                    : new WindowInsetsControllerCompat(win, keyboard));
            // Light bars, with dark icons, are used only against the white expanded screen.
            bars.setAppearanceLightStatusBars(portrait);
            bars.setAppearanceLightNavigationBars(portrait);
        }

        // Screens shorter than 740 dp get a 180 dp QR frame and others a 220 dp one; at density
        // 2.75 that is 495 or 605 px.
        int dp = activity.getResources().getConfiguration().screenHeightDp < 740
                ? PREVIEW_COMPACT : PREVIEW_REGULAR;
        int px = toPx(dp);
        ViewGroup.LayoutParams pv = views.qrFrame.getLayoutParams();
        pv.width = px; pv.height = px;
        views.qrFrame.setLayoutParams(pv);

        // Each layout change starts scrolled to the top.
        views.scroll.scrollTo(0, 0);
        WeakHashMap viewMap = ViewTagStore.map;
        // Dispatches insets again so that the root's insets listener recomputes for the new
        // layout.
        ViewCompat.requestApplyInsets(views.root);
    }

    private void animateIn(View target) {
        // On API 26 and up, skips the animation when system animators are disabled and leaves the
        // view as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()) return;
        target.setAlpha(0f);
        // The view starts transparent and 8 dp lower (24 px at density 3), then eases into place
        // over 220 ms.
        target.setTranslationY(8f * target.getResources().getDisplayMetrics().density);
        target.animate().alpha(1f).translationY(0f).setDuration(220)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    public final void cancelAnimation() {
        // Stops any pulse animator and restores the pulse view to scale 1, so a pulse interrupted
        // partway does not leave the view enlarged.
        if (animator != null) animator.cancel();
        animator = null;
        views.pulseView.setScaleX(1f);
        views.pulseView.setScaleY(1f);
    }

    public final int toPx(int dp) {
        // Converts dp to px by the display density and truncates the result; 181 dp at density 1.5
        // gives 271.
        return (int)(dp * activity.getResources().getDisplayMetrics().density);
    }

    // Input handlers

    public final void submit() {
        // Does nothing while busy, so repeated taps during a payment start nothing new.
        if (busy) return;
        Long cents = AmountParser.parseAmountCents(
                String.valueOf(views.amountInput.getText()), false);
        // An amount that does not parse shows an error under the field and does not call the
        // payer.
        if (cents == null) {
            views.amountError.setText(2131887083);
            views.amountError.setVisibility(View.VISIBLE);
            return;
        }
        // Hides the keyboard and drops focus before handing the amount in cents to the payer.
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(views.amountInput.getWindowToken(), 0);
        views.amountInput.clearFocus();
        payer.invoke(cents);
    }

    public static String formatMoney(long cents) {
        // Cents are converted to units by dividing by 100.0 (12345 becomes 123.45) and formatted
        // with the en-IN currency format.
        return CodeHelpers.currencyFormatFor("en", "IN").format(cents / 100.0);
    }
}
