package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text end icon of a text field: its edit text and icon; refresh() shows the icon only
 * while the field has text and focus, setActive marks the icon active. Clicking it clears the
 * text (ClickActionListener kind 1).
 */
public final class ListController {
    public EditText editText;
    public final View icon;

    public ListController(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public final void refresh() {
        EditText editText = this.editText;
        boolean show = editText != null && editText.hasFocus() && editText.getText() != null && editText.getText().length() > 0;
        this.icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setActive(boolean active) {
        this.icon.setActivated(active);
    }
}
