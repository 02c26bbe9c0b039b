/*
 * Subclasses supply clearDate; the base only stores the input layout and the format used to parse
 * typed text, both fixed at construction.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * A date text field of material's date pickers (DateFormatTextWatcher) as its invalid-date error
 * (TaskRunnable3 kind 15) reads it: the field's layout, the date format typed in, and clearing the
 * date the field had set, which each picker endpoint does on its own selection.
 */
public abstract class DateFormatWatcher {
    public final TextInputLayout inputLayout;
    public final DateFormat dateFormat;

    protected DateFormatWatcher(TextInputLayout inputLayout, DateFormat dateFormat) {
        this.inputLayout = inputLayout;
        this.dateFormat = dateFormat;
    }

    public abstract void clearDate();
}
