/*
 * Holds one settings screen's view references. The two shared constructor arguments each fill a
 * pair of fields, so which field a caller reads should match kind.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the two small settings screens, chosen by kind: 17 the Shield screen (back button,
 * the shield switch, content column) and 18 the language screen (back button, the list of
 * language rows, content column).
 */
public final class BackendContext {
    public final int kind;
    public final ConstraintLayout root;
    public final View backView;
    public final View backButton;
    public final View switchView;
    public final View languageList;
    public final View contentLayout;

    public BackendContext(ConstraintLayout root, View back, View control, View contentLayout, int kind) {
        this.kind = kind;
        this.root = root;
        // backView and backButton hold the same view, and so do switchView and languageList. On
        // the Shield screen languageList is really the switch, and on the language screen
        // switchView is really the list.
        this.backView = back;
        this.backButton = back;
        this.switchView = control;
        this.languageList = control;
        this.contentLayout = contentLayout;
    }
}
