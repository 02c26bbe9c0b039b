/*
 * Validates and applies the amount range of the wallet filter sheet. readPaise parses one field.
 * onClick parses both fields and checks the range. It then passes the presenter a copy of the
 * current FilterState, taken from the shared ValueHolder, and closes the sheet. If either check
 * fails nothing is applied, and the sheet stays open with the error shown.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

/**
 * "Apply" of the wallet filter sheet: reads the min and max amount fields (rupees, up to two
 * decimals; blank means no bound), rejects a bad number or a min above the max with the amount
 * error line, else applies the edited filter with those bounds in paise and closes the sheet.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final Pair2 minField;
    public final Pair2 maxField;
    public final ValueHolder state;
    public final TextView errorText;
    public final ExpenseListPresenter presenter;
    public final Dialog dialog;

    public ApplyClickListener(Pair2 minField, Pair2 maxField, ValueHolder state, TextView errorText,
                              ExpenseListPresenter presenter, Dialog dialog) {
        this.minField = minField;
        this.maxField = maxField;
        this.state = state;
        this.errorText = errorText;
        this.presenter = presenter;
        this.dialog = dialog;
    }

    /** The field's amount in paise, null when blank; throws NumberFormatException for bad input. */
    public static Long readPaise(Pair2 field) {
        // The EditText sits in the pair's second slot.
        CharSequence text = ((EditText) field.second).getText();
        String value = StringsKt.trim(text == null ? "" : text.toString()).toString();
        if (value.isEmpty()) {
            return null;
        }
        BigDecimal rupees = new BigDecimal(value);
        // Rejects negatives and more than two decimals; e.g. "12.5" passes and "12.345" throws.
        if (rupees.signum() < 0 || rupees.scale() > 2) {
            throw new NumberFormatException(value);
        }
        // Shifts rupees to paise, so "12.5" becomes 1250; a value too large for a long throws
        // ArithmeticException.
        return rupees.movePointRight(2).longValueExact();
    }

    @Override
    public final void onClick(View view) {
        Long min;
        Long max;
        try {
            min = readPaise(this.minField);
            max = readPaise(this.maxField);
        } catch (RuntimeException e) {
            this.errorText.setText(2131887083);
            return;
        }
        // A single bound or two equal bounds pass; only a min greater than the max is refused.
        if (min != null && max != null && min > max) {
            this.errorText.setText(2131887083);
            return;
        }
        // Clears any earlier error before the filter is applied.
        this.errorText.setText("");
        this.presenter.applyFilter(FilterState.copy((FilterState) this.state.value, null, null, null, null, null, min, max, 31));
        this.dialog.dismiss();
    }
}
