/*
 * Key listener for a row of one-character code fields that moves focus back on backspace. When
 * Delete is pressed in an empty field that is not the first, focus goes to the previous field in
 * the list, with the cursor at the end of its text. Mode 0 treats the fields as plain EditText;
 * any other mode treats them as SquareCodeEditText.
 */
package unnamed;

import talrotor.recharge.ui.QuickLoginManageActivity;
import talrotor.recharge.util.SquareCodeEditText;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class OtpBackspaceListener implements View.OnKeyListener {
    public final int mode;
    public final EditText editText;
    public final int index;
    /**
     * Fields of the row in order; index is this field's position among them.
     */
    public final List editTexts;

    public OtpBackspaceListener(EditText editText, int i, List list, int i2) {
        this.mode = i2;
        this.editText = editText;
        this.index = i;
        this.editTexts = list;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        List list = this.editTexts;
        int i3 = this.index;
        EditText editText = this.editText;
        switch (i2) {
            case 0:
                int i4 = QuickLoginManageActivity.INITIAL_INDEX;
                // Action 0 is KeyEvent.ACTION_DOWN and key code 67 is KEYCODE_DEL, so only the
                // press of backspace is handled, not its release.
                if (keyEvent.getAction() == 0 && i == 67) {
                    CharSequence text = editText.getText();
                    // A field that still has text is left alone, so default handling deletes its
                    // character. Index 0 has no previous field. For example, an empty field at
                    // index 2 moves focus to list.get(1) and puts the cursor at that field's
                    // length, such as 1.
                    if ((text == null || text.length() == 0) && i3 > 0) {
                        int i5 = i3 - 1;
                        ((EditText) list.get(i5)).requestFocus();
                        EditText editText2 = (EditText) list.get(i5);
                        CharSequence text2 = ((EditText) list.get(i5)).getText();
                        editText2.setSelection(text2 != null ? text2.length() : 0);
                    }
                }
                // Returning false lets the key event continue to default handling, even after
                // focus has moved.
                return false;
            default:
                // This cast, and the casts of list entries below, throw ClassCastException if this
                // mode is given plain EditText fields.
                SquareCodeEditText squareCodeEditText = (SquareCodeEditText) editText;
                if (keyEvent.getAction() == 0 && i == 67) {
                    CharSequence text3 = squareCodeEditText.getText();
                    if ((text3 == null || text3.length() == 0) && i3 > 0) {
                        int i6 = i3 - 1;
                        ((SquareCodeEditText) list.get(i6)).requestFocus();
                        SquareCodeEditText squareCodeEditText2 = (SquareCodeEditText) list.get(i6);
                        CharSequence text4 = ((SquareCodeEditText) list.get(i6)).getText();
                        squareCodeEditText2.setSelection(text4 != null ? text4.length() : 0);
                    }
                }
                return false;
        }
    }
}
