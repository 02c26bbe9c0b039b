/*
 * Declares the hooks that a drag helper calls as a child view is captured, moved, clamped and
 * released, and adds two static helpers. The work helper copies a spec's id and generation. The
 * dialog helper inflates a wallet balance layout and looks up ten views in turn, failing on the
 * first one absent. It then fills three texts, wires the six digit boxes and the check button to
 * the caller's listeners, shows an expanded bottom sheet and raises the keyboard on the first box.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.R;
import talrotor.recharge.util.SquareCodeEditText;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drag callback contract with no-op default hooks, plus static helpers for work generational ids
 * and the wallet OTP bottom sheet.
 */
public abstract class ViewDragCallback {

    /**
     * Copies the work spec's id and generation into a new generational id; settings must be
     * non-null.
     */
    public static final WorkGenerationalId snapshotOf(WorkSpec settings) {
        // The id is read as a field and the generation through its getter; no other spec data is
        // kept.
        return new WorkGenerationalId(settings.id, settings.getGeneration());
    }

    public abstract boolean tryCaptureView(View child, int pointerId);
    public abstract void onViewPositionChanged(View changedView, int left, int top);
    public abstract int clampViewPositionHorizontal(View child, int left);
    public abstract int clampViewPositionVertical(View child, int top);
    public abstract void onViewDragStateChanged(int state);
    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    /**
     * Unless a subclass overrides them, capture does nothing and both drag ranges report 0; the
     * vertical range takes no view argument, unlike the horizontal one.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {}
    public int getViewHorizontalDragRange(View child) { return 0; }
    public int getViewVerticalDragRange() { return 0; }
    /**
     * Returns the view holder of the shown sheet, or throws NullPointerException with the resource
     * name of the first view the layout lacks.
     */
    public static BalanceViews createWalletDialog(BaseActivity activity,
                                                              String walletId,
                                                              String availableBalance,
                                                              String headerText,
                                                              OtpListener onOtpCompleted,
                                                              OtpListener onSubmitListener) {

        WalletHubClient localizer = WalletHubClient.INSTANCE;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with no parent; the root is attached later through setContentView on the sheet.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_layout_wallet_balance_check, null, false);
        // i10 is updated before each lookup so that it always holds the id being searched, which
        // the error message at the end reports.
        int i10 = R.id.btn_check_balance;
        MaterialButton expectClickListener2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btn_check_balance);
        if (expectClickListener2 != null) {
            i10 = R.id.dialog_title;
            TextView expectClickListener3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.dialog_title);
            if (expectClickListener3 != null) {
                i10 = R.id.otpDigit1;
                SquareCodeEditText expectClickListener4 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit1);
                if (expectClickListener4 != null) {
                    i10 = R.id.otpDigit2;
                    SquareCodeEditText expectClickListener5 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit2);
                    if (expectClickListener5 != null) {
                        i10 = R.id.otpDigit3;
                        SquareCodeEditText expectClickListener6 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit3);
                        if (expectClickListener6 != null) {
                            i10 = R.id.otpDigit4;
                            SquareCodeEditText expectClickListener7 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit4);
                            if (expectClickListener7 != null) {
                                i10 = R.id.otpDigit5;
                                SquareCodeEditText expectClickListener8 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit5);
                                if (expectClickListener8 != null) {
                                    i10 = R.id.otpDigit6;
                                    SquareCodeEditText expectClickListener9 = (SquareCodeEditText) ViewFinder.findChildViewById(inflate, R.id.otpDigit6);
                                    if (expectClickListener9 != null) {
                                        i10 = R.id.tvAvailableBalance;
                                        TextView expectClickListener10 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvAvailableBalance);
                                        if (expectClickListener10 != null) {
                                            i10 = R.id.tvWalletId;
                                            TextView expectClickListener11 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvWalletId);
                                            if (expectClickListener11 != null) {
                                                // The inflated root is cast to LinearLayout, so the
                                                // layout's top element has to be one.
                                                LinearLayout root = (LinearLayout) inflate;
                                                // Only the root, button, balance and wallet id views
                                                // go into the holder; the title and digit boxes stay
                                                // local to this method.
                                                BalanceViews dialogViews = new BalanceViews();
                                                dialogViews.root = root;
                                                dialogViews.checkBalanceButton = expectClickListener2;
                                                dialogViews.balanceView = expectClickListener10;
                                                dialogViews.walletIdView = expectClickListener11;

                                                // Each text is replaced by its localized form when one is available
                                                String walletText = "Wallet ID: ".concat(walletId);
                                                // translate receives the whole string with the
                                                // value, such as "Wallet ID: " plus walletId, and is
                                                // skipped while appContext is null.
                                                Context walletContext = WalletHubClient.appContext;
                                                if (walletContext != null) {
                                                    String localizedWallet = localizer.translate(walletContext, walletText);
                                                    if (localizedWallet != null) {
                                                        walletText = localizedWallet;
                                                    }
                                                }
                                                expectClickListener11.setText(walletText);
                                                String balanceText = "Balance: ".concat(availableBalance);
                                                Context balanceContext = WalletHubClient.appContext;
                                                if (balanceContext != null) {
                                                    String localizedBalance = localizer.translate(balanceContext, balanceText);
                                                    if (localizedBalance != null) {
                                                        balanceText = localizedBalance;
                                                    }
                                                }
                                                expectClickListener10.setText(balanceText);
                                                Context headerContext = WalletHubClient.appContext;
                                                String titleText;
                                                // The header is passed to translate without a
                                                // prefix; the short-circuit keeps headerText when
                                                // either the context or the translation is null.
                                                if (headerContext == null || (titleText = localizer.translate(headerContext, headerText)) == null) {
                                                    titleText = headerText;
                                                }
                                                expectClickListener3.setText(titleText);

                                                // The order here fixes each box's index, which is
                                                // handed to that box's watcher and key listener
                                                // together with the whole list.
                                                final SquareCodeEditText[] squareCodeEditTextArr = {expectClickListener4, expectClickListener5, expectClickListener6, expectClickListener7, expectClickListener8, expectClickListener9};
                                                List<? extends SquareCodeEditText> otpDigitSquareCodeEditTexts = CollectionsKt.listOf(squareCodeEditTextArr);
                                                int i11 = 0;

                                                // Window mode, behaviour state and skip-collapsed
                                                // are all applied before show is called below.
                                                BottomSheetDialog sflag = new BottomSheetDialog(activity);
                                                sflag.setContentView(root);
                                                Window window = sflag.getWindow();
                                                // getWindow can return null, so the soft input mode
                                                // is set only when a window exists.
                                                if (window != null) window.setSoftInputMode(16);
                                                sflag.getBehavior().setState(3);
                                                sflag.getBehavior().setSkipCollapsed(true);

                                                // One flag instance is shared by all six watchers,
                                                // so they all see the same submitted state.
                                                SubmitFlag isSubmitted = new SubmitFlag();
                                                VirtualThread rootViews_ = new VirtualThread(29, dialogViews);

                                                // i11 is the zero-based index of each box; the
                                                // negative check guards against int overflow and
                                                // cannot fire for six items.
                                                for (Object obj : otpDigitSquareCodeEditTexts) {
                                                    int i12 = i11 + 1;
                                                    if (i11 < 0) {
                                                        CollectionsKt.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    SquareCodeEditText squareCodeEditText = (SquareCodeEditText) obj;
                                                    // Each box gets a text watcher with its index, the
                                                    // list, the shared flag, the activity, the holder,
                                                    // the sheet and onSubmitListener, plus a key
                                                    // listener bound to itself and its index.
                                                    squareCodeEditText.addTextChangedListener(new OtpTextWatcher(i11, otpDigitSquareCodeEditTexts, isSubmitted, activity, dialogViews, sflag, onSubmitListener));
                                                    squareCodeEditText.setOnKeyListener(new OtpBackspaceListener(squareCodeEditText,i11,otpDigitSquareCodeEditTexts,1));
                                                    i11 = i12;
                                                }
                                                // Set button click listener
                                                ((MaterialButton) dialogViews.checkBalanceButton).setOnClickListener(new BillerClickListener(dialogViews, onOtpCompleted, rootViews_, 4));
                                                //Focus the first box
                                                sflag.show();
                                                ((SquareCodeEditText) CollectionsKt.first(otpDigitSquareCodeEditTexts)).requestFocus();
                                                // This runs after show and after the first box takes
                                                // focus; if the service is not an
                                                // InputMethodManager, the keyboard request is
                                                // skipped without error.
                                                Object systemService = activity.getSystemService("input_method");
                                                InputMethodManager systemService2 = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                                                if (systemService2 != null) {
                                                    systemService2.showSoftInput((View) CollectionsKt.first(otpDigitSquareCodeEditTexts), 1);
                                                }
                                                // Only the holder is returned; the sheet itself
                                                // stays reachable only through the listeners given
                                                // to it.
                                                return dialogViews;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in i10 into a
        // readable name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        return null;
    }

}
