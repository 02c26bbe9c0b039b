/*
 * Subclasses override the hooks below. The base holds the icon view and, when built from a
 * ResourceResolver, that resolver too.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** The end icon of a text field (its view), driven by a delegate. */
public abstract class EndIconDelegate {
    public final View iconView;

    /** The end part of the text field this delegate belongs to, when built from one. */
    public ResourceResolver resolver;

    protected EndIconDelegate(View iconView) {
        this.iconView = iconView;
    }

    /**
     * Takes the icon view from the resolver's endIconView, so the two constructors differ only in
     * whether resolver is set; the view-only constructor leaves it null.
     */
    protected EndIconDelegate(ResourceResolver resolver) {
        this(resolver.endIconView);
        this.resolver = resolver;
    }

    // What each end-icon mode overrides. The base icon is hidden, has no drawable, content
    // description or click action, and attaching an edit text or hiding the password changes nothing.
    public void onInit() {
    }

    public boolean isIconVisible() {
        return false;
    }

    public int getIconResId() {
        return 0;
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public void setEditText(EditText editText) {
    }

    public boolean isPasswordVisible() {
        return false;
    }

    public View.OnClickListener getOnIconClickListener() {
        return null;
    }

    public void hidePasswordIfNeeded() {
    }

    public void hidePassword() {
    }
}
