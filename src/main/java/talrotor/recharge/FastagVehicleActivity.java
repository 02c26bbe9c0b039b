/*
 * Lets the user enter a vehicle number for a FASTag issuer chosen earlier and shows a normalized
 * preview of it. onCreate binds the layout and reads the issuer's name, fetch code and payment
 * code through LazyValue fields, finishing at once if any of them is blank. Otherwise it fills in
 * the issuer name and logo, pre-fills the vehicle field from the fastag_vehicle extra, wires the
 * back and fetch buttons, starts a background TaskRunnable and fades the vehicle card in.
 * setLoading switches the fetch button between its normal and loading states and records the state
 * in isFetching. updatePreview turns the field text into the number shown on the card.
 */
package talrotor.recharge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.ErrorClearingWatcher;
import unnamed.InsetsHelper;
import unnamed.LoadingButtons;
import unnamed.TaskRunnable;
import unnamed.LazyValue;
import unnamed.ActivityFastagVehicleBinding;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import unnamed.FastagExtraProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.VehicleScreenClickListener;
import unnamed.ImageExecutor;
import unnamed.PaddingInsetsListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.ViewFinder;
import unnamed.BillParameter;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;

public final class FastagVehicleActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_INDEX = 0;
    public static final int EMPTY_STRING = 0;
    public static final int INIT_MARKER = 0;
    public static final int STABILITY = 0;
    /**
     * Set once in onCreate. Every method guards it and throws an uninitialized-property exception
     * if it is read before then.
     */
    public ActivityFastagVehicleBinding binding;
    /**
     * Set by setLoading together with the fetch button's enabled state, which setLoading always
     * sets to the opposite value.
     */
    public boolean isFetching;

    public BillParameter currentRequest;
    /**
     * Each of these four fields wraps a FastagExtraProvider bound to this activity with its own
     * selector, 1 to 4. onCreate reads them with get() and casts the result to String, while
     * selector 0 is used separately as the logo-load callback.
     */
    public final LazyValue providerName = new LazyValue(new FastagExtraProvider(this, 1));

    public final LazyValue fetchCode = new LazyValue(new FastagExtraProvider(this, 2));

    public final LazyValue paymentCode = new LazyValue(new FastagExtraProvider(this, 3));

    public final LazyValue logoUrl = new LazyValue(new FastagExtraProvider(this, 4));

    // Upper-cases the input and keeps only letters and digits.
    public static String normalizeVehicleNumber(String str) {
        // Upper-casing has to come first because the pattern keeps only A-Z, so lower-case letters
        // would otherwise be stripped. Example: "mh 12-ab 1234" becomes "MH12AB1234", and input
        // with no letters or digits becomes the empty string.
        Locale locale = Locale.US;
        return CodeHelpers.regexReplaceAll("[^A-Z0-9]", str.toUpperCase(locale), "");
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The required views are looked up one by one, and id tracks the ID being tried so the
        // error at the end names the first view not found.
        View rootView = getLayoutInflater().inflate(2131492915, null, false);
        int id = 2131296405;
        ImageView btnBack = (ImageView) ViewFinder.findById(rootView, 2131296405);
        if (btnBack != null) {
            id = 2131296671;
            MaterialButton btnFetch = (MaterialButton) ViewFinder.findById(rootView, 2131296671);
            if (btnFetch != null) {
                id = 2131296854;
                LinearLayout llDetails = (LinearLayout) ViewFinder.findById(rootView, 2131296854);
                if (llDetails != null) {
                    id = 2131296907;
                    TextInputEditText etInput = (TextInputEditText) ViewFinder.findById(rootView, 2131296907);
                    if (etInput != null) {
                        id = 2131296908;
                        TextInputLayout tilInput = (TextInputLayout) ViewFinder.findById(rootView, 2131296908);
                        if (tilInput != null) {
                            id = 2131297086;
                            // The scroll view must exist but is not stored in the binding.
                            if ((ScrollView) ViewFinder.findById(rootView, 2131297086) != null) {
                                id = 2131297224;
                                ImageView ivLogo = (ImageView) ViewFinder.findById(rootView, 2131297224);
                                if (ivLogo != null) {
                                    id = 2131297226;
                                    TextView tvProviderName = (TextView) ViewFinder.findById(rootView, 2131297226);
                                    if (tvProviderName != null) {
                                        id = 2131297461;
                                        TextView tvMessage = (TextView) ViewFinder.findById(rootView, 2131297461);
                                        if (tvMessage != null) {
                                            id = 2131297488;
                                            FrameLayout cardVehicle = (FrameLayout) ViewFinder.findById(rootView, 2131297488);
                                            if (cardVehicle != null) {
                                                id = 2131297549;
                                                LinearLayout topBar = (LinearLayout) ViewFinder.findById(rootView, 2131297549);
                                                if (topBar != null) {
                                                    id = 2131297645;
                                                    TextInputEditText etVehicle = (TextInputEditText) ViewFinder.findById(rootView,
                                                            2131297645);
                                                    if (etVehicle != null) {
                                                        id = 2131297646;
                                                        TextInputLayout tilVehicle = (TextInputLayout) ViewFinder.findById(rootView,
                                                                2131297646);
                                                        if (tilVehicle != null) {
                                                            id = 2131297647;
                                                            TextView tvNumber = (TextView) ViewFinder.findById(rootView, 2131297647);
                                                            if (tvNumber != null) {
                                                                ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
                                                                this.binding = new ActivityFastagVehicleBinding(layoutRoot,
                                                                        btnBack, btnFetch, llDetails, etInput, tilInput,
                                                                        ivLogo, tvProviderName, tvMessage, cardVehicle,
                                                                        topBar, etVehicle, tilVehicle, tvNumber);
                                                                setContentView(layoutRoot);
                                                                Typeface typeface = EdgeToEdgeHelper.defaultTypeface;
                                                                ActivityFastagVehicleBinding styleBinding = this.binding;
                                                                if (styleBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                EdgeToEdgeHelper.apply(styleBinding.root);
                                                                // If the name, fetch code or payment code is blank,
                                                                // the screen closes right after setContentView. It
                                                                // returns before any insets listener, image load,
                                                                // click listener, thread or animation is set up.
                                                                if (StringsKt.isBlank((String) this.providerName.get()) || StringsKt.isBlank((String) this.fetchCode.get()) || StringsKt.isBlank((String) this.paymentCode.get())) {
                                                                    finish();
                                                                    return;
                                                                }
                                                                ActivityFastagVehicleBinding topBarBinding = this.binding;
                                                                if (topBarBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The top bar's current top padding is read before
                                                                // the PaddingInsetsListener is attached and is
                                                                // handed to it together with this activity.
                                                                int paddingTop = topBarBinding.topBar.getPaddingTop();
                                                                ActivityFastagVehicleBinding rootBinding = this.binding;
                                                                if (rootBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ConstraintLayout root = rootBinding.root;
                                                                PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingTop, 2, this);
                                                                WeakHashMap tagStore = ViewTagStore.store;
                                                                InsetsHelper.setInsetsListener(root, insetsListener);
                                                                ActivityFastagVehicleBinding nameBinding = this.binding;
                                                                if (nameBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                nameBinding.tvProviderName.setText((String) this.providerName.get());
                                                                ActivityFastagVehicleBinding vehicleBinding = this.binding;
                                                                if (vehicleBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // An absent fastag_vehicle extra leaves the field
                                                                // empty, which the preview shows as the VEHICLE
                                                                // NUMBER placeholder.
                                                                String stringExtra = getIntent().getStringExtra("fastag_vehicle");
                                                                vehicleBinding.etVehicle.setText(stringExtra == null ? "" : stringExtra);
                                                                // The preview is refreshed by hand here because the
                                                                // text watcher is only attached further down. The
                                                                // setText above therefore notifies none of this
                                                                // activity's watchers.
                                                                updatePreview();
                                                                ExecutorService executorService = ImageExecutor.executor;
                                                                ActivityFastagVehicleBinding logoBinding = this.binding;
                                                                if (logoBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The image from the logoUrl value goes into ivLogo,
                                                                // with a FastagExtraProvider using selector 0 as the
                                                                // callback.
                                                                ImageExecutor.load(new FastagExtraProvider(this, 0), null, logoBinding.ivLogo, (String) this.logoUrl.get());
                                                                ActivityFastagVehicleBinding backBinding = this.binding;
                                                                if (backBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                backBinding.btnBack.setOnClickListener(new VehicleScreenClickListener(this, 0));
                                                                ActivityFastagVehicleBinding watcherBinding = this.binding;
                                                                if (watcherBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                TextInputEditText vehicleInput = watcherBinding.etVehicle;
                                                                vehicleInput.addTextChangedListener(new ErrorClearingWatcher(7, this));
                                                                ActivityFastagVehicleBinding fetchBinding = this.binding;
                                                                if (fetchBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                fetchBinding.btnFetch.setOnClickListener(new VehicleScreenClickListener(this, 1));
                                                                // The background task starts once per onCreate,
                                                                // independent of the fetch button, after all
                                                                // listeners are in place.
                                                                new Thread(new TaskRunnable(14, this)).start();
                                                                ActivityFastagVehicleBinding alphaBinding = this.binding;
                                                                if (alphaBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The card starts fully transparent and 18 pixels
                                                                // below its place (translationY is in pixels, not
                                                                // dp). It then animates to full opacity and its
                                                                // laid-out position over 350 ms.
                                                                alphaBinding.cardVehicle.setAlpha(0.0f);
                                                                ActivityFastagVehicleBinding offsetBinding = this.binding;
                                                                if (offsetBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                offsetBinding.cardVehicle.setTranslationY(18.0f);
                                                                ActivityFastagVehicleBinding animationBinding = this.binding;
                                                                if (animationBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                animationBinding.cardVehicle.animate().alpha(1.0f).translationY(0.0f).setDuration(350L).start();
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
        // Reached only when a lookup above returned null. id holds that view's ID, and
        // getResourceName puts its name into the exception message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The flag and the button's enabled state always follow the loading argument. The details
     * block is hidden (8 is GONE) in both cases, so a caller that wants details shown must show
     * them after setLoading(false).
     */
    public final void setLoading(boolean loading) {
        this.isFetching = loading;
        ActivityFastagVehicleBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonBinding.btnFetch.setEnabled(!loading);
        ActivityFastagVehicleBinding detailsBinding = this.binding;
        if (detailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        detailsBinding.llDetails.setVisibility(8);
        // While loading, the fetch button shows the label "Fetching details"; hideLoading removes
        // it from the same button.
        WeakHashMap weakHashMap = LoadingButtons.states;
        ActivityFastagVehicleBinding loadingBinding = this.binding;
        if (loading) {
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoadingButtons.showLoading(loadingBinding.btnFetch, "Fetching details");
        } else {
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LoadingButtons.hideLoading(loadingBinding.btnFetch);
        }
        // The message is hidden only when a fetch starts. setLoading(false) leaves the message as
        // it is, so text a caller set for the result stays visible.
        if (loading) {
            ActivityFastagVehicleBinding messageBinding = this.binding;
            if (messageBinding != null) {
                messageBinding.tvMessage.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * A null Editable is treated as an empty string. If the text normalizes to blank, the
     * placeholder is shown instead. Example: "ka 01 mj 2020" shows "KA01MJ2020", while "--"
     * normalizes to "" and shows VEHICLE NUMBER.
     */
    public final void updatePreview() {
        ActivityFastagVehicleBinding previewBinding = this.binding;
        String input = null;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvNumber = previewBinding.tvNumber;
        Editable text = previewBinding.etVehicle.getText();
        if (text != null) {
            input = text.toString();
        }
        String normalized = normalizeVehicleNumber(input == null ? "" : input);
        tvNumber.setText(StringsKt.isBlank(normalized) ? "VEHICLE NUMBER" : normalized);
    }
}
