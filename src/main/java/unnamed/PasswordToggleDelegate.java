/*
 * End icon delegate that shows or masks the text of a password field. The icon is always visible,
 * clicks go to a click action listener of kind 7 bound to this delegate, and the icon's checked
 * state mirrors whether the text is shown. Setting the edit text or initialising refreshes that
 * checked state.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    public int iconResId;
    public final ClickActionListener toggleListener;

    public PasswordToggleDelegate(ResourceResolver resourceResolver, int n) {
        super(resourceResolver);
        this.iconResId = 2131231104;
        this.toggleListener = new ClickActionListener(7, this);
        // A nonzero icon id from the caller replaces the default; zero keeps it.
        if (n != 0) {
            this.iconResId = n;
        }
    }

    @Override
    public final void onInit() {
        this.refreshIconState();
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final int getContentDescriptionResId() {
        return 2131886363;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        this.refreshIconState();
    }

    @Override
    public final boolean isPasswordVisible() {
        TextView textView = this.editText;
        // Counts as visible unless an edit text exists whose transformation is password masking,
        // so with no edit text this returns true.
        return !(textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.toggleListener;
    }

    @Override
    public final void hidePasswordIfNeeded() {
        TextView textView;
        // Masks only when the input type equals one of these four values; any other type, or no
        // edit text, leaves the field unchanged.
        if ((textView = this.editText) != null && (textView.getInputType() == 16 ||
                                                   textView.getInputType() == 128 ||
                                                   textView.getInputType() == 144 ||
                                                   textView.getInputType() == 224 ))
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Redraws the end icon's checked state (material's refreshIconState): checked while the
     * password text is shown.
     */
    public final void refreshIconState() {
        // Only a checkable icon view is updated; any other icon view is left as it is.
        if (this.iconView instanceof Checkable) {
            ((Checkable) this.iconView).setChecked(isPasswordVisible());
        }
    }

    @Override
    public final void hidePassword() {
        TextView textView;
        // Unlike hidePasswordIfNeeded, this masks the text whatever the field's input type,
        // provided an edit text is set.
        if ((textView = this.editText) != null)
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
