/*
 * Holds the bank picker's views as final fields set once in the constructor. Several views are
 * stored under two names that point at the same object, so a change made through either name is
 * seen through the other.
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
 * Views of the credit card bank picker (CreditCardBankPickerActivity). The loading container is
 * also read as loadingIndicator, the grid as providerContainer, the search input as actionButton
 * and the empty text as statusText.
 */
public final class CreditCardBankPickerBinding {
    public final TextInputEditText actionButton;
    public final ImageView backButton;
    public final TextView emptyText;
    public final LinearLayout header;
    public final LinearLayout loadingContainer;
    public final LinearLayout loadingIndicator;
    public final LoadingRowsView loadingRows;
    public final GridLayout providerContainer;
    public final GridLayout providerGrid;
    public final ConstraintLayout root;
    public final TextInputEditText searchInput;
    public final TextView statusText;

    public CreditCardBankPickerBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LoadingRowsView loadingRowsView, ScrollView scrollView, GridLayout gridLayout, TextInputEditText textInputEditText, TextView textView, LinearLayout linearLayout2) {
        this.root = constraintLayout;
        this.backButton = imageView;
        // loadingContainer and loadingIndicator are one LinearLayout, so hiding one hides the
        // other.
        this.loadingContainer = linearLayout;
        this.loadingIndicator = linearLayout;
        this.loadingRows = loadingRowsView;
        // providerGrid and providerContainer are the same GridLayout, so adding a bank tile
        // through either fills the one grid.
        this.providerGrid = gridLayout;
        this.providerContainer = gridLayout;
        // searchInput doubles as actionButton, so a listener set on actionButton lands on the
        // search field.
        this.searchInput = textInputEditText;
        this.actionButton = textInputEditText;
        this.emptyText = textView;
        this.statusText = textView;
        this.header = linearLayout2;
    }
}
