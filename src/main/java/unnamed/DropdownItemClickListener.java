/*
 * Forwards an item click in a dropdown list to the owner of that list, with mode deciding how
 * target is treated. Mode 0 treats target as a HintedListPopupWindow: it selects the clicked row
 * on the anchor view, replays the click through the anchor's own listener with the adapter's item
 * id, then dismisses the popup. Any other mode treats target as a MaterialAutoCompleteTextView: it
 * writes the chosen item's text into the field, passes the click on to the field's listener, and
 * dismisses its popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final Object target;

    public final int mode;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                HintedListPopupWindow popupWindow = (HintedListPopupWindow) this.target;
                AdapterView anchorView = popupWindow.anchorView;
                anchorView.setSelection(position);
                if (anchorView.getOnItemClickListener() != null) {
                    anchorView.performItemClick(view, position, popupWindow.dropDownAdapter.getItemId(position));
                }
                popupWindow.dismiss();
                return;
            default:
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView) this.target;
                ListPopup listPopup = textView.k;
                // A negative position means the click came with no row. The text then falls back
                // to the dropdown's selected item while the popup is showing, or null otherwise.
                // Passing false keeps setText from re-filtering the list.
                textView.setText(MaterialAutoCompleteTextView.a(textView, position < 0 ? !listPopup.popup.isShowing() ? null : listPopup.dropDownList.getSelectedItem() : textView.getAdapter().getItem(position)), false);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    View selectedView;
                    int selectedPosition;
                    long selectedId;
                    // A real view and row are passed through unchanged. Otherwise the listener
                    // gets the list's current selection, or a null view, position -1 and id
                    // Long.MIN_VALUE when the popup is hidden.
                    if (view != null && position >= 0) {
                        selectedView = view;
                        selectedPosition = position;
                        selectedId = id;
                    } else if (!listPopup.popup.isShowing()) {
                        selectedPosition = -1;
                        selectedId = Long.MIN_VALUE;
                        selectedView = null;
                    } else {
                        selectedView = listPopup.dropDownList.getSelectedView();
                        selectedPosition = !listPopup.popup.isShowing() ? -1 : listPopup.dropDownList.getSelectedItemPosition();
                        selectedId = !listPopup.popup.isShowing() ? Long.MIN_VALUE : listPopup.dropDownList.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(listPopup.dropDownList, selectedView, selectedPosition, selectedId);
                }
                listPopup.dismiss();
                return;
        }
    }

    public DropdownItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
