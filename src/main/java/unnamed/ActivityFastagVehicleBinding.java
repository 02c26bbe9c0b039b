/*
 * Groups the FASTag vehicle screen's views in final fields set once by the constructor. logoView,
 * errorText and vehicleNumberLayout are the same objects as ivLogo, tvMessage and tilVehicle, so
 * each pair shares text, error and visibility state.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the FASTag vehicle screen (FastagVehicleActivity). The logo is also read as logoView,
 * the message as errorText, the vehicle input layout as vehicleNumberLayout and the optional input
 * as optionalInput/optionalLayout.
 */
public final class ActivityFastagVehicleBinding {
    public final ImageView btnBack;
    public final MaterialButton btnFetch;
    /**
     * A FrameLayout, unlike the LinearLayout detail and top bar containers.
     */
    public final FrameLayout cardVehicle;
    /**
     * Shares its TextView with tvMessage, so the screen has one message line, reached under both
     * names.
     */
    public final TextView errorText;
    public final TextInputEditText etVehicle;
    public final ImageView ivLogo;
    public final LinearLayout llDetails;
    public final ImageView logoView;
    public final TextInputEditText optionalInput;
    public final TextInputLayout optionalLayout;
    public final ConstraintLayout root;
    public final TextInputLayout tilVehicle;
    public final LinearLayout topBar;
    public final TextView tvMessage;
    public final TextView tvNumber;
    public final TextView tvProviderName;
    public final TextInputLayout vehicleNumberLayout;

    /**
     * Takes 14 views by position. The first TextInputEditText/TextInputLayout pair is the optional
     * input and the second is the vehicle input. Of the three TextViews, the first is the provider
     * name, the second the message and the last the number. Swapping two arguments of the same
     * type still compiles but binds the wrong view.
     */
    public ActivityFastagVehicleBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ImageView imageView2, TextView textView, TextView textView2, FrameLayout frameLayout, LinearLayout linearLayout2, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextView textView3) {
        this.root = constraintLayout;
        this.btnBack = imageView;
        this.btnFetch = materialButton;
        this.llDetails = linearLayout;
        this.optionalInput = textInputEditText;
        this.optionalLayout = textInputLayout;
        this.ivLogo = imageView2;
        this.logoView = imageView2;
        this.tvProviderName = textView;
        this.tvMessage = textView2;
        this.errorText = textView2;
        this.cardVehicle = frameLayout;
        this.topBar = linearLayout2;
        this.etVehicle = textInputEditText2;
        this.tilVehicle = textInputLayout2;
        this.vehicleNumberLayout = textInputLayout2;
        this.tvNumber = textView3;
    }
}
