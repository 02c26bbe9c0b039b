/*
 * Groups the FASTag provider list's views in final fields set once by the constructor. The pairs
 * loadingView/loadingIndicator, llProviders/providerContainer, etSearch/actionButton and
 * tvMessage/statusText are each one object under two names.
 */
package unnamed;

import talrotor.recharge.util.LoadingRowsView;

import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the FASTag provider list (FastagProviderActivity). The loading rows are also read as
 * loadingIndicator, the provider list as providerContainer, the search input as actionButton and
 * the message as statusText.
 */
public final class ActivityFastagProviderBinding {
    /**
     * Despite its name, this is the search TextInputEditText, the same object as etSearch.
     */
    public final TextInputEditText actionButton;
    public final ImageView btnBack;
    public final TextInputEditText etSearch;
    public final LinearLayout llProviders;
    public final LoadingRowsView loadingIndicator;
    public final LoadingRowsView loadingView;
    public final LinearLayout providerContainer;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final TextView statusText;
    public final LinearLayout topBar;
    public final TextView tvMessage;

    /**
     * Arguments are matched by type and position; of the two LinearLayouts, the first is the
     * provider list and the last is the top bar.
     */
    public ActivityFastagProviderBinding(ConstraintLayout constraintLayout, ImageView imageView, LoadingRowsView loadingRowsView, ScrollView scrollView, GridLayout gridLayout, LinearLayout linearLayout, TextInputEditText textInputEditText, TextView textView, LinearLayout linearLayout2) {
        this.root = constraintLayout;
        this.btnBack = imageView;
        this.loadingView = loadingRowsView;
        this.loadingIndicator = loadingRowsView;
        this.scrollView = scrollView;
        this.llProviders = linearLayout;
        this.providerContainer = linearLayout;
        this.etSearch = textInputEditText;
        this.actionButton = textInputEditText;
        this.tvMessage = textView;
        this.statusText = textView;
        this.topBar = linearLayout2;
    }
}
