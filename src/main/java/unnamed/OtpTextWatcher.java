/*
 * TextWatcher for one box in a row of single-character code fields. Filling a box moves focus to
 * the next one, and filling the last box can assemble and submit a six-digit code. The shared
 * SubmitFlag lets that submit happen at most once per flag. After the submit, the keyboard is
 * hidden, the bottom sheet is dismissed and the listener receives the code.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.util.SquareCodeEditText;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.util.List;

public final class OtpTextWatcher implements TextWatcher {

    public final BaseActivity activity;

    public final BalanceViews views;

    public final BottomSheetDialog dialog;

    public final OtpListener callback;

    public final int index;

    public final List fields;

    public final SubmitFlag submitFlag;

    /**
     * A plain box of a PIN row (the MPIN screen): typing moves the focus to the next box, and the
     * last box submits nothing (the screen's own button does).
     */
    public OtpTextWatcher(int index, List list) {
        this(index, list, null, null, null, null, null);
    }

    /**
     * With a non-null submitFlag, activity, views, dialog and callback must also be non-null,
     * since a complete code dereferences all four.
     */
    public OtpTextWatcher(int index, List list, SubmitFlag submitFlag, BaseActivity baseActivity, BalanceViews balanceViews, BottomSheetDialog sheetDialog, OtpListener function) {
        this.index = index;
        this.fields = list;
        this.submitFlag = submitFlag;
        this.activity = baseActivity;
        this.views = balanceViews;
        this.dialog = sheetDialog;
        this.callback = function;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only a change that leaves exactly one character acts; clearing a box or ending with
        // several characters is ignored.
        if (editable == null || editable.length() != 1) {
            return;
        }
        List list = this.fields;
        int lastIndex = list.size() - 1;
        int current = this.index;
        // Any box before the last just passes focus on; for example, index 2 of six boxes focuses
        // index 3.
        if (current < lastIndex) {
            ((SquareCodeEditText) list.get(current + 1)).requestFocus();
            return;
        }
        SubmitFlag submitFlag = this.submitFlag;
        if (submitFlag == null) {
            return;
        }
        // A set flag stops a second submit when the last box is edited again.
        if (submitFlag.submitted) {
            return;
        }
        // The text of all boxes is joined with no separator, for example boxes 1, 2, 3, 4, 5, 6
        // give 123456.
        String code = CollectionUtils2.joinToString(list, "", new ParamEncoder(4), 30);
        // Only exactly six characters, all digits, submit; 12a456, or a code with an empty box,
        // returns without setting the flag.
        if (code.length() == 6) {
            boolean nonDigit = false;
            for (int i = 0; i < code.length(); i++) {
                nonDigit = !Character.isDigit(code.charAt(i));
                if (nonDigit) {
                    return;
                }
            }
            // The flag is set before the dialog closes and the callback runs, so re-entrant edits
            // cannot submit twice.
            submitFlag.submitted = true;
            LinearLayout overlayRoot = (LinearLayout) this.views.root;
            BaseActivity context = this.activity;
            Object systemService = context.getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(overlayRoot.getWindowToken(), 0);
            }
            this.dialog.dismiss();
            this.callback.onOtpComplete(code);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
