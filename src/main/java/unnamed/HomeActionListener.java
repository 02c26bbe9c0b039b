/*
 * Routes clicks on the home screen to MainActivity actions. Each instance holds either a numeric
 * action code or a bottom navigation Action. When the Action is set, onClick invokes it and
 * returns without reaching the switch. Otherwise onClick switches on the code to open a service,
 * go through the login check, show a coming-soon notice, open the wallet or drive the search bar.
 * Most codes make a single call on the activity. Code 17 builds and animates a recharge options
 * sheet, and codes 21, 26 and 27 read and change activity state (balanceVisible, searchActive, the
 * search input) before deciding what to do.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.MainActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.R;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class HomeActionListener implements View.OnClickListener {

    // Selects which home screen action a click runs
    public final int action;
    /**
     * Receives every action; shared state such as balanceVisible, searchActive and binding is read
     * and written directly on it.
     */
    public final MainActivity activity;

    /**
     * Builds a listener for one numeric action code; navAction stays null, so onClick uses the
     * switch.
     */
    public HomeActionListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    /**
     * A bottom navigation item: index is its position in the bar, and a click runs its action
     * (the home screen passes MainActionTask kinds 3 to 7: home, history, scan, rewards, more).
     */
    public Action navAction;

    /**
     * The bar index is stored in action, but while navAction is non-null onClick returns before
     * the switch, so the index is never used as an action code.
     */
    public HomeActionListener(int index, Action navAction, MainActivity mainActivity) {
        this.action = index;
        this.activity = mainActivity;
        this.navAction = navAction;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // A set navigation action wins over the action code.
        if (this.navAction != null) {
            this.navAction.invoke();
            return;
        }
        // Only case 17 reads this; it becomes false when system animations are off, which skips
        // the sheet's entry animation.
        boolean auto = true;

        // Codes with no case, including negatives and values above 28, fall to the default and
        // request history access, the same as 6, 9 and 10.
        switch (action) {
            case 0: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("credit_card");
                return;
            }
            case 1: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("broadband");
                return;
            }
            case 2: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("fastag");
                return;
            }
            case 3: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("water");
                return;
            }
            case 4: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("cylinder");
                return;
            }
            case 5: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openService("gift_card");
                return;
            }
            case 6: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestHistoryAccess();
                return;
            }
            case 7: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestScanAndPay();
                return;
            }
            case 8: {
                int flags = MainActivity.DEFAULT_FLAGS;
                // Pay Anyone is handed to runIfLoggedIn as an ActionTask2 labelled "Pay Anyone"
                // wrapping MainActionTask kind 15, the same pair that case 22 builds.
                MainActionTask clearAction = new MainActionTask(mainActivity, 15);
                mainActivity.runIfLoggedIn(new ActionTask2(mainActivity, "Pay Anyone", clearAction, 6));
                return;
            }
            case 9: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestHistoryAccess();
                return;
            }
            case 10: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestHistoryAccess();
                return;
            }
            case 11: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("bus");
                return;
            }
            case 12: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("flight");
                return;
            }
            case 13: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("train");
                return;
            }
            case 14: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("hotel");
                return;
            }
            case 15: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestScanAndPay();
                return;
            }
            case 16: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.startActivity(new Intent(mainActivity, MoreServicesActivity.class));
                return;
            }
            // Shows a bottom sheet listing nine recharge services; tapping one closes the sheet
            // and opens that service, and the close button only dismisses it.
            case 17: {
                int flags = MainActivity.DEFAULT_FLAGS;
                View sheetView = mainActivity.getLayoutInflater().inflate(2131492958, null);
                BottomSheetDialog sheetDialog = new BottomSheetDialog(mainActivity);
                sheetDialog.setContentView(sheetView);
                // Each pair maps an option view id to the service key passed to openService; every
                // id must exist in the inflated layout, or findViewById returns null and
                // setOnClickListener throws.
                Pair2[] options = new Pair2[9];
                options[0] = new Pair2(Integer.valueOf(R.id.option_mobile_recharge), "mobile_recharge");
                options[1] = new Pair2(Integer.valueOf(R.id.option_dth), "dth");
                options[2] = new Pair2(Integer.valueOf(R.id.option_electricity), "electricity");
                options[3] = new Pair2(Integer.valueOf(R.id.option_credit_card), "credit_card");
                options[4] = new Pair2(Integer.valueOf(R.id.option_fastag), "fastag");
                options[5] = new Pair2(Integer.valueOf(R.id.option_broadband), "broadband");
                options[6] = new Pair2(Integer.valueOf(R.id.option_water), "water");
                options[7] = new Pair2(Integer.valueOf(R.id.option_cylinder), "cylinder");
                options[8] = new Pair2(Integer.valueOf(R.id.option_gift_card), "gift_card");
                for (Pair2 option : (List<Pair2>) CollectionsKt.listOf(options)) {
                    int viewId = ((Number) option.first).intValue();
                    // Captured per option, so each listener opens its own service.
                    final String serviceKey = (String) option.second;
                    sheetView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clicked) {
                            // The sheet is dismissed before the service is opened.
                            sheetDialog.dismiss();
                            mainActivity.openService(serviceKey);
                        }
                    });
                }
                sheetView.findViewById(R.id.recharge_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        sheetDialog.dismiss();
                    }
                });
                // The behaviour and window settings below are applied after show().
                sheetDialog.show();
                DialogWindows.applyEdgeToEdge(sheetDialog, true);
                BottomSheetBehavior behavior = sheetDialog.getBehavior();
                // State 3 is BottomSheetBehavior's expanded state; with skipCollapsed, dragging
                // down goes from expanded straight to hidden.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
                // Caps the sheet at 86% of screen height; for example, a 2000 px tall display
                // gives 1720 px.
                behavior.setMaxHeight((int) (mainActivity.getResources().getDisplayMetrics().heightPixels * 0.86f));
                Window window = sheetDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // Sets the dim behind the sheet to 0.32.
                        attributes.dimAmount = 0.32f;
                    } else {
                        attributes = null;
                    }
                    window.setAttributes(attributes);
                }
                // On API 26 and up ValueAnimator decides; older versions read the global animator
                // duration scale (default 1.0) and treat 0 or less as disabled. Any exception is
                // swallowed and leaves auto true.
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        auto = ValueAnimator.areAnimatorsEnabled();
                    } else if (Settings.Global.getFloat(mainActivity.getContentResolver(), "animator_duration_scale", 1.0f) <= 0.0f) {
                        auto = false;
                    }
                } catch (Throwable ignored) {
                }
                // Starts the sheet transparent, 28 dp lower and at 98% width, then animates it to
                // rest over 340 ms with a mild overshoot.
                if (auto) {
                    sheetView.setAlpha(0.0f);
                    sheetView.setTranslationY(mainActivity.dp(28));
                    sheetView.setScaleX(0.98f);
                    sheetView.animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).setDuration(340).setInterpolator(new OvershootInterpolator(0.65f)).start();
                    return;
                }
                return;
            }
            case 18: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("travel");
                return;
            }
            case 19: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openWallet();
                return;
            }
            case 20: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openWallet();
                return;
            }
            // Balance toggle: hiding needs no login check and just refreshes the balance view,
            // while revealing goes through runIfLoggedIn with MainActionTask kind 2.
            case 21:
                if (mainActivity.balanceVisible) {
                    mainActivity.balanceVisible = false;
                    mainActivity.updateWalletBalanceView();
                    return;
                } else {
                    mainActivity.runIfLoggedIn(new MainActionTask(mainActivity, 2));
                    return;
                }
            case 22: {
                int flags = MainActivity.DEFAULT_FLAGS;
                MainActionTask payAction = new MainActionTask(mainActivity, 15);
                mainActivity.runIfLoggedIn(new ActionTask2(mainActivity, "Pay Anyone", payAction, 6));
                return;
            }
            case 23: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.openWallet();
                return;
            }
            case 24: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.runIfLoggedIn(new MainActionTask(mainActivity, 9));
                return;
            }
            case 25: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.showTravelComingSoon("travel");
                return;
            }
            case 26: {
                // Search button with two modes: the first tap activates search, focuses the input
                // and asks for the soft keyboard; while search is active, a tap submits the typed
                // text or leaves search when the text is blank.
                if (!mainActivity.searchActive) {
                    mainActivity.searchActive = true;
                    // A null binding means it was never set; Intrinsics then throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    MainBinding binding = mainActivity.binding;
                    if (binding != null) {
                        binding.searchInput.requestFocus();
                        Object systemService = mainActivity.getSystemService("input_method");
                        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                        MainBinding currentBinding = mainActivity.binding;
                        if (currentBinding != null) {
                            inputMethodManager.showSoftInput(currentBinding.searchInput, 1);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MainBinding binding = mainActivity.binding;
                if (binding != null) {
                    Editable text = binding.searchInput.getText();
                    String typed = text != null ? text.toString() : null;
                    // Null text counts as empty, so it takes the blank branch below.
                    String query = typed == null ? "" : typed;
                    if (StringsKt.isBlank(query)) {
                        mainActivity.clearSearchFocus();
                        return;
                    } else {
                        mainActivity.searchAndOpen(query);
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clear button: with blank text it leaves search; otherwise it empties the input,
            // keeps focus on it, hides the clear view (visibility 8 is GONE) and gives haptic
            // feedback on the tapped view.
            case 27: {
                MainBinding binding = mainActivity.binding;
                if (binding != null) {
                    EditText editText = binding.searchInput;
                    Editable text = editText.getText();
                    if (text == null || StringsKt.isBlank(text)) {
                        mainActivity.clearSearchFocus();
                        return;
                    }
                    Editable current = editText.getText();
                    if (current != null) {
                        current.clear();
                    }
                    editText.requestFocus();
                    MainBinding currentBinding = mainActivity.binding;
                    if (currentBinding != null) {
                        currentBinding.searchClearView.setVisibility(8);
                        view.performHapticFeedback(3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 28: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.runIfLoggedIn(new MainActionTask(mainActivity, 8));
                return;
            }
            default: {
                int flags = MainActivity.DEFAULT_FLAGS;
                mainActivity.requestHistoryAccess();
                return;
            }
        }
    }
}
