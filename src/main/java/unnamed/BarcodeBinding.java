/*
 * An immutable set of the scanner screen's views, filled once through the constructor and then
 * read by field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Views of the QR scanner screen (QrScannerActivity).
 */
public final class BarcodeBinding {
    public final LinearLayout bottomPanel;
    public final ImageView closeButton;
    public final LinearLayout moreButton;
    public final ConstraintLayout rootLayout;
    public final DecoratedBarcodeView scannerView;
    public final LinearLayout topPanel;
    public final LinearLayout torchButton;
    public final TextView torchLabel;

    /**
     * Several arguments share a type, so argument order alone decides which view lands in which
     * field. The four LinearLayouts fill moreButton, bottomPanel, topPanel and torchButton in that
     * order; swapping two would still compile but wire the wrong views.
     */
    public BarcodeBinding(ConstraintLayout constraintLayout, DecoratedBarcodeView decoratedBarcodeView, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView) {
        this.rootLayout = constraintLayout;
        this.scannerView = decoratedBarcodeView;
        this.closeButton = imageView;
        this.moreButton = linearLayout;
        this.bottomPanel = linearLayout2;
        this.topPanel = linearLayout3;
        this.torchButton = linearLayout4;
        this.torchLabel = textView;
    }
}
