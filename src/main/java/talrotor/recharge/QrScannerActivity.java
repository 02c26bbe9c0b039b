/*
 * Shows a camera preview that decodes QR codes only and returns the decoded text to the caller
 * through the "qr_result" extra with RESULT_OK. onCreate checks the required views in order and
 * builds a BarcodeBinding. It then styles the system bars, pads the top and bottom panels from
 * window insets, limits the decoder to QR codes, and wires three buttons. onResume restarts the
 * camera and continuous decoding, and onPause stops the camera. The torch callbacks keep the
 * torchOn flag and the flash label in step. The resultDelivered flag makes returnResult finish the
 * activity once.
 */
package talrotor.recharge;

import androidx.core.view.WindowInsetsControllerCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.WeakHashMap;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BarcodeBinding;
import com.google.zxing.BarcodeFormat;
import kotlin.collections.CollectionsKt;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import unnamed.InsetsPaddingListener;
import unnamed.MultiCallback;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ScanResultAction;
import unnamed.ScannerClickListener;
import com.journeyapps.barcodescanner.DecoratedBarcodeView.TorchListener;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;

/**
 * The activity acts as the scanner view's TorchListener, so the label updates follow torch changes
 * the view reports, not only button presses.
 */
public final class QrScannerActivity extends BaseActivity implements TorchListener {

    public static final int STABILITY = 0;

    /**
     * Assigned in onCreate after all required views are found; onPause, onResume and
     * updateTorchLabel read it without a null check and so depend on that having happened.
     */
    public BarcodeBinding binding;

    /**
     * Changed only by onTorchOn and onTorchOff, and read only by updateTorchLabel to choose
     * between the "Flash On" and "Flash Off" texts.
     */
    public boolean torchOn;

    // Set once a result has been handed back, so it is only delivered one time
    public boolean resultDelivered;

    /**
     * Uses the AndroidX GetContent contract, which opens a content picker and returns the chosen
     * item's Uri to the registered callback.
     */
    public final ActivityResultLauncher scanLauncher;

    /**
     * Registration happens in the constructor because AndroidX result launchers must be registered
     * before the activity reaches the started state; registering later throws.
     */
    public QrScannerActivity() {
        ActivityResultContract contract = new ActivityResultContracts.GetContent();
        // The MultiCallback built with code 17 and this activity receives the result of any launch
        // made through scanLauncher.
        scanLauncher = registerForResult(new MultiCallback(17, this), contract);
    }

    /**
     * A second call returns at once, so setResult and finish run at most once per activity
     * instance even if several decoded values arrive.
     */
    public final void returnResult(String qr) {
        if (resultDelivered) {
            return;
        }
        // The flag is set before the result is built, so the guard above already stops any later
        // call.
        resultDelivered = true;
        // The caller reads the scanned text from the "qr_result" extra of the returned intent.
        Intent data = new Intent().putExtra("qr_result", qr);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The superclass runs first so the window and inflater exist before the layout and the
        // system bar colours are set.
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent and stays detached until setContentView; each
        // lookup below searches only this tree.
        View view = getLayoutInflater().inflate(2131492941, null, false);
        // As each lookup runs, missingId tracks the view being looked for, so the exception at the
        // end names the first view that could not be found.
        int missingId = 2131296409;
        DecoratedBarcodeView scannerView = (DecoratedBarcodeView) ViewFinder.findChildViewById(view, 2131296409);
        if (scannerView != null) {
            missingId = 2131296481;
            ImageView closeButton = (ImageView) ViewFinder.findChildViewById(view, 2131296481);
            if (closeButton != null) {
                missingId = 2131297024;
                LinearLayout moreButton = (LinearLayout) ViewFinder.findChildViewById(view, 2131297024);
                if (moreButton != null) {
                    missingId = 2131297331;
                    LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(view, 2131297331);
                    if (bottomPanel != null) {
                        missingId = 2131297332;
                        // This child has to exist for the screen to load, but it is not stored in
                        // the binding.
                        if (ViewFinder.findChildViewById(view, 2131297332) != null) {
                            missingId = 2131297333;
                            LinearLayout topPanel = (LinearLayout) ViewFinder.findChildViewById(view, 2131297333);
                            if (topPanel != null) {
                                missingId = 2131297547;
                                LinearLayout torchButton = (LinearLayout) ViewFinder.findChildViewById(view, 2131297547);
                                if (torchButton != null) {
                                    missingId = 2131297593;
                                    // This one is also checked for existence only; the label after
                                    // it is the last required view.
                                    if (ViewFinder.findChildViewById(view, 2131297593) != null) {
                                        missingId = 2131297594;
                                        TextView torchLabel = (TextView) ViewFinder.findChildViewById(view, 2131297594);
                                        if (torchLabel != null) {
                                            // The root must be a ConstraintLayout; another root
                                            // type would fail with ClassCastException here, not
                                            // with the missing-view message.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new BarcodeBinding(root, scannerView, closeButton, moreButton,
                                                    bottomPanel, topPanel, torchButton, torchLabel);

                                            // Content is set before the window styling below, so
                                            // the decor view used for the insets controller
                                            // already holds this layout.
                                            setContentView(root);

                                            // Status bar and navigation bar share one colour
                                            int color =
                                                    Color.parseColor("#071B48");

                                            // Color.parseColor accepts the "#RRGGBB" form and
                                            // returns an opaque ARGB int, and the same value is
                                            // then applied to the navigation bar.
                                            getWindow().setStatusBarColor(color);

                                            getWindow().setNavigationBarColor(color);

                                            Window window = getWindow();
                                            View decorView = getWindow().getDecorView();
                                            View insetsHelper = decorView;
                                            int sdk = Build.VERSION.SDK_INT;
                                            // Picks the system bar controller for the running API level
                                            WindowInsetsControllerCompat controller;
                                            if (sdk >= 35) {
                                                controller = new WindowInsetsControllerCompat(window, insetsHelper);
                                            } else if (sdk >= 30) {
                                                controller = new WindowInsetsControllerCompat(window, insetsHelper);
                                            } else if (sdk >= 26) {
                                                controller = new WindowInsetsControllerCompat(window, insetsHelper);
                                            } else {
                                                controller = new WindowInsetsControllerCompat(window, insetsHelper);
                                            }
                                            // Passing false to both calls asks for light-coloured
                                            // status and navigation bar icons, which stay readable
                                            // on the dark bar colour set above.
                                            controller.setAppearanceLightStatusBars(false);
                                            controller.setAppearanceLightNavigationBars(false);

                                            // The panel's padding from the layout is read before
                                            // any insets arrive and handed to the listener, so the
                                            // listener has the original padding value.
                                            int paddingTop = ((LinearLayout) binding.topPanel).getPaddingTop();
                                            LinearLayout top = (LinearLayout) binding.topPanel;
                                            // The top panel's listener is created with its
                                            // original top padding and flag 0, and the bottom
                                            // panel's with its original bottom padding and flag 1.
                                            InsetsPaddingListener topListener = new InsetsPaddingListener(paddingTop, 0);
                                            WeakHashMap viewMap = ViewTagStore.viewMap;
                                            ViewCompat.setOnApplyWindowInsetsListener(top, topListener);

                                            int paddingBottom = ((LinearLayout) binding.bottomPanel).getPaddingBottom();
                                            ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) binding.bottomPanel,
                                                    new InsetsPaddingListener(paddingBottom, 1));

                                            // Requesting insets on the root makes the system
                                            // dispatch them again, so both panel listeners run
                                            // even though they were attached after the content was
                                            // set.
                                            ViewCompat.requestApplyInsets((ConstraintLayout) binding.rootLayout);

                                            BarcodeView barcodeView =
                                                    ((DecoratedBarcodeView) binding.scannerView)
                                                            .getBarcodeView();

                                            // Only QR_CODE is listed, so the decoder ignores every
                                            // other barcode format the camera sees.
                                            List<BarcodeFormat> formats =
                                                    CollectionsKt.listOf(
                                                            BarcodeFormat.QR_CODE
                                                    );

                                            DefaultDecoderFactory factory =
                                                    new DefaultDecoderFactory(formats);


                                            // The factory must be set on the inner BarcodeView,
                                            // which does the decoding, rather than on the
                                            // decorated wrapper.
                                            barcodeView.setDecoderFactory(factory);

                                            ((DecoratedBarcodeView) binding.scannerView)
                                                    .setTorchListener(this);

                                            // The status text stays blank unless an application
                                            // context is stored and the translator returns a
                                            // non-null value for it.
                                            TextView statusView = ((DecoratedBarcodeView) binding.scannerView).getStatusView();
                                            Context ctx = WalletHubClient.appContext;
                                            String status = "";
                                            if (ctx != null) {
                                                String translated = WalletHubClient.translator.translate(ctx, "");
                                                if (translated != null) {
                                                    status = translated;
                                                }
                                            }
                                            statusView.setText(status);

                                            ((ImageView) binding.closeButton)
                                                    .setOnClickListener(new ScannerClickListener(this, 0));

                                            ((LinearLayout) binding.torchButton)
                                                    .setOnClickListener(new ScannerClickListener(this, 1));

                                            ((LinearLayout) binding.moreButton)
                                                    .setOnClickListener(new ScannerClickListener(this, 2));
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
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The camera preview is paused before the superclass onPause, so the camera is released while
     * the activity is still fully set up.
     */
    @Override
    public final void onPause() {

        ((DecoratedBarcodeView) binding.scannerView).pause();

        // The camera is already paused by the time the superclass handles the pause.
        super.onPause();
    }

    /**
     * The superclass resumes first, then the camera restarts, and then continuous decoding
     * registers a ScanResultAction for this activity; this happens on every resume, so decoding
     * starts again after each return to the screen.
     */
    @Override
    public final void onResume() {

        super.onResume();

        ((DecoratedBarcodeView) binding.scannerView).resume();

        ((DecoratedBarcodeView) binding.scannerView)
                .decodeContinuous(new ScanResultAction(18, this));
    }

    /**
     * TorchListener: the scanner view reports the torch state; the flag is set first, then the
     * label is updated from it.
     */
    @Override
    public final void onTorchOn() {
        // The flag changes before the label is refreshed, because updateTorchLabel picks its text
        // by reading torchOn.
        torchOn = true;
        updateTorchLabel();
    }

    @Override
    public final void onTorchOff() {
        // onTorchOff mirrors onTorchOn, so the label always reflects the last torch state the
        // scanner view reported.
        torchOn = false;
        updateTorchLabel();
    }

    /**
     * Picks "Flash On" or "Flash Off" from torchOn and replaces it with a translation only when an
     * application context exists and the translator returns a non-null string.
     */
    public final void updateTorchLabel() {

        TextView label = (TextView) binding.torchLabel;

        String text =
                torchOn
                        ? "Flash On"
                        : "Flash Off";

        Context ctx = WalletHubClient.appContext;
        if (ctx != null) {
            String translated = WalletHubClient.translator.translate(ctx, text);
            if (translated != null) {
                text = translated;
            }
        }

        // The label is set on every call, even when the torch state has not changed since the last
        // update.
        label.setText(text);
    }
}
