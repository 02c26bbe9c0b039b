/*
 * Shows an animated welcome screen and then routes the user onward. onCreate inflates the layout
 * and fails fast if any required view is missing, then builds the binding and draws the window
 * edge to edge. It then plays one-shot entrance animations and starts looping decorative
 * animators, which it keeps in animators. Finally it posts one of three delayed runnables, chosen
 * by the stored "logged_in" flag and "last_identifier" value. checkLoginAndProceed and
 * animateCardIn share the navigating flag so navigation starts at most once, and onDestroy drops
 * pending posts and cancels the looping animators.
 */
package talrotor.recharge;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import unnamed.InsetsHelper;
import unnamed.WelcomeAuthCallback;
import androidx.core.view.ViewCompat;
import unnamed.AnimationUtil;
import unnamed.ExceptionMessages;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TokenStore;
import unnamed.RechargeLayoutBinding;
import unnamed.WelcomeActivityRunnable;
import androidx.work.Clock;
import unnamed.WelcomeClickListener;
import unnamed.ViewFinder;
import unnamed.BaseActivity;
import unnamed.WelcomeDialogListener;
import kotlin.text.StringsKt;

/**
 * Every later use of binding assumes onCreate has already completed successfully; before that the
 * field is null.
 */
public final class WelcomeActivity extends BaseActivity {

    /**
     * Holds the views found in onCreate. It is assigned only after every required view lookup
     * succeeds, and each read checks it for null and throws an uninitialized-property exception
     * rather than a plain NullPointerException.
     */
    public RechargeLayoutBinding binding;

    /**
     * Bound to the main looper, so the delayed runnables posted in onCreate run on the UI thread
     * where they can touch views. onDestroy clears every pending post on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Collects only the endlessly repeating ObjectAnimators so onDestroy can cancel them. The
     * one-shot ViewPropertyAnimator entrance animations are not added and simply run to their end.
     */
    public final ArrayList animators = new ArrayList();

    /**
     * Latches to true once navigation to MainActivity or the biometric prompt begins.
     * checkLoginAndProceed and animateCardIn both return early while it is set, so neither can
     * start a second time after leaving has begun.
     */
    public boolean navigating = false;
    public static final int STATE_INITIAL = 0;

    /**
     * Starts a bob that moves the view from its resting Y by offset and back again, forever, and
     * returns the running animator so the caller can keep it for cancelling. A repeat count of -1
     * is ValueAnimator.INFINITE and repeat mode 2 is REVERSE. Each leg takes duration ms, so a
     * 1650 ms duration gives a 3300 ms round trip. A negative offset moves the view up first.
     */
    public static ObjectAnimator startBobAnimation(float offset, long duration, View view) {
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f, offset);
        objectAnimatorOfFloat.setDuration(duration);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.setRepeatMode(2);
        objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        // The animator is started here, before it is returned, so callers only need to store it.
        objectAnimatorOfFloat.start();
        return objectAnimatorOfFloat;
    }

    /**
     * Chooses the next screen. If the user is not logged in, or the biometric shield preference is
     * off, it opens MainActivity directly. Otherwise it shows a biometric prompt and leaves the
     * next step to the callback and listeners. The early return skips everything once navigation
     * has begun or the activity is closing.
     */
    public final void checkLoginAndProceed() {
        if (navigating || isFinishing() || isDestroyed()) {
            return;
        }
        // A fresh TokenStore with the same arguments as in onCreate is read here, so the flag
        // reflects its value at call time rather than at launch.
        boolean loggedIn = new TokenStore(this, 1).getFlag("logged_in");
        // Logged-in users with the biometric shield enabled must authenticate before continuing.
        if (!loggedIn || !getSharedPreferences("shield_biometric_prefs", 0).getBoolean("shield_enabled", false)) {
            // Set before startActivity so that any further call, for example from another pending
            // runnable or a click, returns at the first guard.
            navigating = true;
            startActivity(new Intent(this, (Class<?>) MainActivity.class));
            // Replaces the default activity transition with a cross-fade between the two screens.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // Finishing removes the welcome screen from the back stack, so pressing Back in
            // MainActivity does not return here.
            finish();
            return;
        }
        if (navigating || isFinishing() || isDestroyed()) {
            return;
        }
        // Set before the prompt is shown so that repeated calls cannot stack more than one prompt.
        navigating = true;
        // The prompt's first two text arguments come from two string resources referenced by
        // numeric id.
        String string = getString(2131886443);
        String string2 = getString(2131886442);
        // The auth callback and both dialog listeners receive this activity, and the listeners are
        // told apart by the indexes 0 and 1.
        AnimationUtil.showBiometricPrompt(this, string, string2, new WelcomeAuthCallback(this), new WelcomeDialogListener(this, 0), new WelcomeDialogListener(this, 1));
    }

    /**
     * Converts density-independent pixels to raw pixels by multiplying by the display density,
     * without rounding. For example, on a density of 2.75, 84 dp gives 231.0 px and 14 dp gives
     * 38.5 px.
     */
    public final float dpToPx(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Reveals the buttons card by sliding it up from 84 dp below its laid-out position while
     * fading it in. The guard skips the reveal once navigation has begun or the activity is
     * closing.
     */
    public final void animateCardIn() {
        if (this.navigating || isFinishing() || isDestroyed()) {
            return;
        }
        RechargeLayoutBinding rechargeLayoutBinding = this.binding;
        // This null check, repeated before each binding read, only fails if the method runs before
        // onCreate has assigned binding.
        if (rechargeLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) rechargeLayoutBinding.buttonsLayout).setVisibility(0);
        RechargeLayoutBinding rechargeLayoutBinding2 = this.binding;
        if (rechargeLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) rechargeLayoutBinding2.buttonsLayout).setTranslationY(dpToPx(84));
        RechargeLayoutBinding rechargeLayoutBinding3 = this.binding;
        if (rechargeLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialCardView) rechargeLayoutBinding3.buttonsLayout).setAlpha(0.0f);
        RechargeLayoutBinding rechargeLayoutBinding4 = this.binding;
        // The card returns to translation 0 and full opacity over 520 ms, with a
        // DecelerateInterpolator that slows it near the end.
        if (rechargeLayoutBinding4 != null) {
            ((MaterialCardView) rechargeLayoutBinding4.buttonsLayout).animate().translationY(0.0f).alpha(1.0f).setDuration(520L).setInterpolator(new DecelerateInterpolator()).start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds the screen, starts its animations and schedules the first routing step. If any
     * required view is missing, it throws at the end instead of continuing with a partial layout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        WindowInsetsControllerCompat insetsControllerLegacy;
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the root view is handed to setContentView
        // later, once all the lookups have passed.
        View viewInflate = getLayoutInflater().inflate(R.layout.layout_home, null, false);
        // i always holds the id of the view currently being looked up. If a lookup returns null,
        // the chain of ifs falls through and the final throw names that id.
        int i = R.id.buttons;
        // This view, together with logo_card and tabLayout, is only checked for presence and is
        // not kept in the binding.
        if ((LinearLayout) ViewFinder.find(viewInflate, R.id.buttons) != null) {
            i = R.id.content_center;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.find(viewInflate, R.id.content_center);
            if (frameLayout != null) {
                i = R.id.content_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(viewInflate, R.id.content_layout);
                if (linearLayout2 != null) {
                    i = R.id.floatingActionButton;
                    ImageView imageView = (ImageView) ViewFinder.find(viewInflate, R.id.floatingActionButton);
                    if (imageView != null) {
                        i = R.id.image_view;
                        ImageView imageView2 = (ImageView) ViewFinder.find(viewInflate, R.id.image_view);
                        if (imageView2 != null) {
                            i = R.id.input_edit_text;
                            ImageButton imageButton = (ImageButton) ViewFinder.find(viewInflate, R.id.input_edit_text);
                            if (imageButton != null) {
                                i = R.id.input_layout;
                                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(viewInflate, R.id.input_layout);
                                if (frameLayout2 != null) {
                                    i = R.id.loading_rows;
                                    MaterialButton materialButton = (MaterialButton) ViewFinder.find(viewInflate, R.id.loading_rows);
                                    if (materialButton != null) {
                                        i = R.id.logo_card;
                                        if ((ShapeableImageView) ViewFinder.find(viewInflate, R.id.logo_card) != null) {
                                            i = R.id.middle_spacer;
                                            View viewFind = ViewFinder.find(viewInflate, R.id.middle_spacer);
                                            if (viewFind != null) {
                                                i = R.id.scrollView;
                                                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.find(viewInflate, R.id.scrollView);
                                                if (materialCardView != null) {
                                                    i = R.id.tabLayout;
                                                    if ((ImageView) ViewFinder.find(viewInflate, R.id.tabLayout) != null) {
                                                        // The inflated root must be a ConstraintLayout. It
                                                        // is passed to the binding twice, once as the root
                                                        // view and once as an ordinary field.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                        i = R.id.titleText;
                                                        TextView textView = (TextView) ViewFinder.find(viewInflate, R.id.titleText);
                                                        if (textView != null) {
                                                            i = R.id.transactionTypeText;
                                                            TextView textView2 = (TextView) ViewFinder.find(viewInflate, R.id.transactionTypeText);
                                                            if (textView2 != null) {
                                                                i = R.id.viewPager;
                                                                TextView textView3 = (TextView) ViewFinder.find(viewInflate, R.id.viewPager);
                                                                if (textView3 != null) {
                                                                    // The order of the constructor arguments decides
                                                                    // which found view ends up in which binding field.
                                                                    // The later casts, such as inputEditText to
                                                                    // MaterialButton, depend on that mapping.
                                                                    this.binding = new RechargeLayoutBinding(constraintLayout, frameLayout, linearLayout2, imageView, imageView2, imageButton, frameLayout2, materialButton, viewFind, materialCardView, constraintLayout, textView, textView2, textView3);
                                                                    setContentView(constraintLayout);
                                                                    Window window = getWindow();
                                                                    // Lets the content draw behind the status and
                                                                    // navigation bars. The insets listener registered
                                                                    // below is then responsible for keeping views clear
                                                                    // of them.
                                                                    WindowCompat.setDecorFitsSystemWindows(window, false);
                                                                    // Status bar color 0 is fully transparent.
                                                                    // Navigation bar color -1 is opaque white
                                                                    // (0xFFFFFFFF).
                                                                    getWindow().setStatusBarColor(0);
                                                                    getWindow().setNavigationBarColor(-1);
                                                                    Window window2 = getWindow();
                                                                    View decorView = getWindow().getDecorView();
                                                                    View clock = decorView;
                                                                    // Each SDK branch builds the same
                                                                    // WindowInsetsControllerCompat from the window and
                                                                    // its decor view.
                                                                    int i2 = Build.VERSION.SDK_INT;
                                                                    if (i2 >= 35) {
                                                                        insetsControllerLegacy = new WindowInsetsControllerCompat(window2, clock);
                                                                    } else if (i2 >= 30) {
                                                                        insetsControllerLegacy = new WindowInsetsControllerCompat(window2, clock);
                                                                    } else {
                                                                        insetsControllerLegacy = i2 >= 26 ? new WindowInsetsControllerCompat(window2, clock) : new WindowInsetsControllerCompat(window2, clock);
                                                                    }
                                                                    // Light status-bar appearance off gives light icons
                                                                    // over the transparent status bar. Light
                                                                    // navigation-bar appearance on gives dark icons that
                                                                    // stay visible on the white navigation bar.
                                                                    insetsControllerLegacy.setAppearanceLightStatusBars(false);
                                                                    insetsControllerLegacy.setAppearanceLightNavigationBars(true);
                                                                    RechargeLayoutBinding rechargeLayoutBinding = this.binding;
                                                                    if (rechargeLayoutBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ConstraintLayout rootView = (ConstraintLayout) rechargeLayoutBinding.rootView;
                                                                    ExceptionMessages exceptionMessages = new ExceptionMessages(6);
                                                                    WeakHashMap weakHashMap = ViewTagStore.tags;
                                                                    // The insets listener is installed on the root view
                                                                    // before the InsetsHelper call below, so any inset
                                                                    // dispatch that call triggers already reaches it.
                                                                    ViewCompat.setOnApplyWindowInsetsListener(rootView, exceptionMessages);
                                                                    RechargeLayoutBinding rechargeLayoutBinding2 = this.binding;
                                                                    if (rechargeLayoutBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    InsetsHelper.requestInsets((ConstraintLayout) rechargeLayoutBinding2.rootView);
                                                                    RechargeLayoutBinding rechargeLayoutBinding3 = this.binding;
                                                                    if (rechargeLayoutBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((MaterialButton) rechargeLayoutBinding3.inputEditText).setOnClickListener(new WelcomeClickListener(this, 0));
                                                                    RechargeLayoutBinding rechargeLayoutBinding4 = this.binding;
                                                                    if (rechargeLayoutBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding4.titleText.setOnClickListener(new WelcomeClickListener(this, 1));
                                                                    RechargeLayoutBinding rechargeLayoutBinding5 = this.binding;
                                                                    if (rechargeLayoutBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((ImageButton) rechargeLayoutBinding5.footerLayout).setOnClickListener(new WelcomeClickListener(this, 2));
                                                                    RechargeLayoutBinding rechargeLayoutBinding6 = this.binding;
                                                                    if (rechargeLayoutBinding6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Entrance start states follow. The content shifts
                                                                    // 14 dp up, errorText 22 dp down and subtitleText 18
                                                                    // dp down, all fully transparent, and loadingRows is
                                                                    // transparent at 84% scale. Each must be set before
                                                                    // its animation starts, or the view would show in
                                                                    // its final place for a frame.
                                                                    rechargeLayoutBinding6.contentLayout.setAlpha(0.0f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding7 = this.binding;
                                                                    if (rechargeLayoutBinding7 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding7.contentLayout.setTranslationY(-dpToPx(14));
                                                                    RechargeLayoutBinding rechargeLayoutBinding8 = this.binding;
                                                                    if (rechargeLayoutBinding8 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding8.errorText.setAlpha(0.0f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding9 = this.binding;
                                                                    if (rechargeLayoutBinding9 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding9.errorText.setTranslationY(dpToPx(22));
                                                                    RechargeLayoutBinding rechargeLayoutBinding10 = this.binding;
                                                                    if (rechargeLayoutBinding10 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding10.subtitleText.setAlpha(0.0f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding11 = this.binding;
                                                                    if (rechargeLayoutBinding11 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding11.subtitleText.setTranslationY(dpToPx(18));
                                                                    RechargeLayoutBinding rechargeLayoutBinding12 = this.binding;
                                                                    if (rechargeLayoutBinding12 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((FrameLayout) rechargeLayoutBinding12.loadingRows).setAlpha(0.0f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding13 = this.binding;
                                                                    if (rechargeLayoutBinding13 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((FrameLayout) rechargeLayoutBinding13.loadingRows).setScaleX(0.84f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding14 = this.binding;
                                                                    if (rechargeLayoutBinding14 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((FrameLayout) rechargeLayoutBinding14.loadingRows).setScaleY(0.84f);
                                                                    RechargeLayoutBinding rechargeLayoutBinding15 = this.binding;
                                                                    if (rechargeLayoutBinding15 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Staggered entrances end at different times. The
                                                                    // content ends at 0+520=520 ms, errorText at
                                                                    // 120+620=740 ms, subtitleText at 220+560=780 ms,
                                                                    // and loadingRows at 260+700=960 ms after this
                                                                    // point.
                                                                    rechargeLayoutBinding15.contentLayout.animate().alpha(1.0f).translationY(0.0f).setDuration(520L).setInterpolator(new DecelerateInterpolator()).start();
                                                                    RechargeLayoutBinding rechargeLayoutBinding16 = this.binding;
                                                                    if (rechargeLayoutBinding16 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding16.errorText.animate().alpha(1.0f).translationY(0.0f).setStartDelay(120L).setDuration(620L).setInterpolator(new DecelerateInterpolator()).start();
                                                                    RechargeLayoutBinding rechargeLayoutBinding17 = this.binding;
                                                                    if (rechargeLayoutBinding17 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    rechargeLayoutBinding17.subtitleText.animate().alpha(1.0f).translationY(0.0f).setStartDelay(220L).setDuration(560L).setInterpolator(new DecelerateInterpolator()).start();
                                                                    RechargeLayoutBinding rechargeLayoutBinding18 = this.binding;
                                                                    if (rechargeLayoutBinding18 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ((FrameLayout) rechargeLayoutBinding18.loadingRows).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(260L).setDuration(700L).setInterpolator(new DecelerateInterpolator()).start();
                                                                    RechargeLayoutBinding rechargeLayoutBinding19 = this.binding;
                                                                    if (rechargeLayoutBinding19 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // Spins inputLayout one full turn every 10 s at a
                                                                    // constant 36 degrees per second. The repeat mode is
                                                                    // left at its default of RESTART, so the angle jumps
                                                                    // from 360 back to 0, which looks the same on
                                                                    // screen.
                                                                    ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(rechargeLayoutBinding19.inputLayout, View.ROTATION, 0.0f, 360.0f);
                                                                    objectAnimatorOfFloat.setDuration(10000L);
                                                                    objectAnimatorOfFloat.setRepeatCount(-1);
                                                                    objectAnimatorOfFloat.setInterpolator(new LinearInterpolator());
                                                                    objectAnimatorOfFloat.start();
                                                                    // Kept so onDestroy can stop the endless spin.
                                                                    this.animators.add(objectAnimatorOfFloat);
                                                                    RechargeLayoutBinding rechargeLayoutBinding20 = this.binding;
                                                                    if (rechargeLayoutBinding20 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // imageView bobs 7 dp upward over 1650 ms per leg,
                                                                    // while the view below bobs 6 dp downward over 1900
                                                                    // ms per leg. The different periods keep the two
                                                                    // from moving in step.
                                                                    this.animators.add(startBobAnimation(-dpToPx(7), 1650L, rechargeLayoutBinding20.imageView));
                                                                    RechargeLayoutBinding rechargeLayoutBinding21 = this.binding;
                                                                    if (rechargeLayoutBinding21 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    this.animators.add(startBobAnimation(dpToPx(6), 1900L, (ImageView) rechargeLayoutBinding21.recyclerView));
                                                                    RechargeLayoutBinding rechargeLayoutBinding22 = this.binding;
                                                                    if (rechargeLayoutBinding22 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // scrollView pulses between 100% and 103.5% scale. X
                                                                    // and Y use two separate animators with identical
                                                                    // settings, started back to back, so the pulse stays
                                                                    // uniform.
                                                                    ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat((FrameLayout) rechargeLayoutBinding22.scrollView, View.SCALE_X, 1.0f, 1.035f);
                                                                    objectAnimatorOfFloat2.setDuration(1700L);
                                                                    objectAnimatorOfFloat2.setRepeatCount(-1);
                                                                    objectAnimatorOfFloat2.setRepeatMode(2);
                                                                    objectAnimatorOfFloat2.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                    objectAnimatorOfFloat2.start();
                                                                    this.animators.add(objectAnimatorOfFloat2);
                                                                    RechargeLayoutBinding rechargeLayoutBinding23 = this.binding;
                                                                    if (rechargeLayoutBinding23 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat((FrameLayout) rechargeLayoutBinding23.scrollView, View.SCALE_Y, 1.0f, 1.035f);
                                                                    objectAnimatorOfFloat3.setDuration(1700L);
                                                                    objectAnimatorOfFloat3.setRepeatCount(-1);
                                                                    objectAnimatorOfFloat3.setRepeatMode(2);
                                                                    objectAnimatorOfFloat3.setInterpolator(new AccelerateDecelerateInterpolator());
                                                                    objectAnimatorOfFloat3.start();
                                                                    this.animators.add(objectAnimatorOfFloat3);
                                                                    // Routing depends on stored state. A logged-in user
                                                                    // waits 1350 ms for runnable 0. Otherwise the saved
                                                                    // identifier decides between runnable 1 and runnable
                                                                    // 2.
                                                                    TokenStore tokenStore = new TokenStore(this, 1);
                                                                    if (tokenStore.getFlag("logged_in")) {
                                                                        // The return stops the identifier branch below from
                                                                        // also posting a runnable, so exactly one runnable
                                                                        // is queued per onCreate.
                                                                        this.handler.postDelayed(new WelcomeActivityRunnable(this, 0), 1350L);
                                                                        return;
                                                                    }
                                                                    String string = tokenStore.getString("last_identifier");
                                                                    // A null identifier, an empty one, or one of only
                                                                    // whitespace such as "   " counts as blank and takes
                                                                    // the 900 ms path with runnable 2. Any other value
                                                                    // takes the 250 ms path with runnable 1.
                                                                    if (string == null || StringsKt.isBlank(string)) {
                                                                        this.handler.postDelayed(new WelcomeActivityRunnable(this, 2), 900L);
                                                                        return;
                                                                    } else {
                                                                        this.handler.postDelayed(new WelcomeActivityRunnable(this, 1), 250L);
                                                                        return;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id held in i into
        // its package:type/entry name for the message, and throwJavaNpe throws it as a
        // NullPointerException.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Tears down everything this activity scheduled or left running, before the base class runs
     * its own cleanup.
     */
    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message on this handler, so a routing
        // runnable still waiting in its delay cannot run against a destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        // The looping animators never end by themselves and hold references to their target views.
        // Each one is cancelled here so none keeps running after destruction.
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((Animator) it.next()).cancel();
        }
        // Cleared after cancelling so the list no longer holds animators or their target views.
        this.animators.clear();
        super.onDestroy();
    }
}
