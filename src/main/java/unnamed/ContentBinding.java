/*
 * One holder class serves three layouts. Each constructor fills only the fields its layout has and
 * leaves the rest null, so code must read only the fields set by the constructor used for its
 * screen. It also carries a map of component instances keyed by TypeKey, which get looks up.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the FAQ screen, the saved billers screen and one wallet history row, one constructor
 * per layout.
 */
public final class ContentBinding {
    public LinearLayout actionButton;
    public ImageView backButton;
    public TextView chevronText;
    public LinearLayout detailsLayout;
    public TextView emptyText;
    public LinearLayout headerBar;
    public LinearLayout headerLayout;
    public LinearLayout itemList;
    public LinearLayout listContainer;
    public TextView primaryText;
    public ViewGroup root;
    public TextView secondaryText;
    public LinearLayout topBar;
    /**
     * The component container role of this holder (firebase components): instances by their
     * qualified type; get gives the one registered under the key, or null.
     */
    public final java.util.Map components = new java.util.HashMap();

    /**
     * Returns null both when no instance is registered and when null was stored under the key.
     */
    public final Object get(TypeKey key) {
        return this.components.get(key);
    }

    /**
     * FAQ screen (FaqActivity).
     */
    public ContentBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        // The FAQ root is a ConstraintLayout held in the ViewGroup-typed root, so callers that
        // need ConstraintLayout methods must cast it.
        this.root = constraintLayout;
        this.backButton = imageView;
        this.itemList = linearLayout;
        this.actionButton = linearLayout2;
        this.topBar = linearLayout3;
    }

    /**
     * Saved billers screen (SavedBillersActivity). headerBar is the top bar.
     */
    public ContentBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // Fills backButton, emptyText, listContainer and headerBar; itemList, actionButton and
        // topBar stay null for this screen.
        this.root = constraintLayout;
        this.backButton = imageView;
        this.emptyText = textView;
        this.listContainer = linearLayout;
        this.headerBar = linearLayout2;
    }

    /**
     * One expandable wallet history row (ExpenseListPresenter). The row's own views are used
     * directly by the presenter; the binding keeps the ones read later, when the row expands.
     */
    public ContentBinding(LinearLayout linearLayout, TextView textView, TextView textView2, MaterialButton materialButton, LinearLayout linearLayout2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, LinearLayout linearLayout3, TextView textView8, TextView textView9) {
        // Here root is the row's LinearLayout; textView4 becomes chevronText and textView9
        // secondaryText, so argument order decides which view each field gets.
        this.root = linearLayout;
        this.primaryText = textView;
        this.detailsLayout = linearLayout2;
        this.chevronText = textView4;
        this.headerLayout = linearLayout3;
        this.secondaryText = textView9;
    }
}
