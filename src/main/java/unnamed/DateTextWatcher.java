/*
 * Watches typing in one date field of a range picker and writes the parsed date into the owner's
 * start (j) or end (k) slot. While the user types, it fills in the pattern's separator characters.
 * Each text change first cancels any posted runnables and clears the stored date. Once the text
 * reaches the pattern's length, it is parsed and range-checked against the constraints, so only an
 * accepted date is stored. A rejected or unparseable date leaves the slot empty and posts a
 * deferred runnable instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTextWatcher extends rd1 {
    /**
     * Runnable posted for a parsed but out-of-range date; kept here so the next text change can
     * remove it before it runs.
     */
    public DateUpdateRunnable pendingUpdate;
    /**
     * 0 targets the owner's j slot; any other value targets k.
     */
    public final int endpoint;
    public final n11 owner;
    public final TextInputLayout startLayout;
    public final TextInputLayout endLayout;
    public final mo0 validator;
    /**
     * Text length captured in beforeTextChanged, so afterTextChanged can tell growth from
     * deletion.
     */
    public int previousLength = 0;
    public final String pattern;
    public final SimpleDateFormat dateFormat;
    public final TextInputLayout inputLayout;
    public final rj constraints;
    public final String errorMessage;
    public final TaskRunnable3 errorRunnable;

    public DateTextWatcher(n11 selector, String pattern, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, rj constraints, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, mo0 validator, int i) {
        super();
        this.endpoint = i;
        this.owner = selector;
        this.startLayout = textInputLayout2;
        this.endLayout = textInputLayout3;
        this.validator = validator;
        this.pattern = pattern;
        this.dateFormat = dateFormat;
        this.inputLayout = textInputLayout;
        this.constraints = constraints;
        // Message text is read once from a string resource when the watcher is built.
        this.errorMessage = textInputLayout.getContext().getString(2131886328);
        this.errorRunnable = new TaskRunnable3(15, this, pattern);
    }

    public final void clearDate() {
        n11 dateSelector = this.owner;
        switch (this.endpoint) {
            case 0:
                dateSelector.j = null;
                // After the slot changes, n11.a is given both layouts and the validator, so every
                // update takes the same path.
                n11.a(dateSelector, this.startLayout, this.endLayout, this.validator);
                return;
            default:
                dateSelector.k = null;
                n11.a(dateSelector, this.startLayout, this.endLayout, this.validator);
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Auto-insertion is skipped when the default language is Korean, and when the field is
        // empty.
        if (!Locale.getDefault().getLanguage().equals(Locale.KOREAN.getLanguage()) && editable.length() != 0) {
            // Insertion happens only while the text is shorter than the pattern and did not
            // shrink. With pattern "MM/dd/yyyy", typing "12" gives length 2, and pattern.charAt(2)
            // is '/', so "12/" results; deleting back to "12" adds nothing.
            if (editable.length() < this.pattern.length() && editable.length() >= this.previousLength) {
                // append the next literal separator of the pattern automatically
                char charAt = this.pattern.charAt(editable.length());
                // Letters and digits in the pattern are placeholders the user must type, so only
                // separators are appended.
                if (!Character.isLetterOrDigit(charAt)) {
                    editable.append(charAt);
                }
            }
        }
    }

    public final void setDate(Long l) {
        n11 dateSelector = this.owner;
        switch (this.endpoint) {
            case 0:
                dateSelector.j = l;
                n11.a(dateSelector, this.startLayout, this.endLayout, this.validator);
                return;
            default:
                dateSelector.k = l;
                n11.a(dateSelector, this.startLayout, this.endLayout, this.validator);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousLength = charSequence.length();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        rj calendarConstraints = this.constraints;
        TextInputLayout textInputLayout = this.inputLayout;
        TaskRunnable3 taskRunnable3 = this.errorRunnable;
        // Runnables from the previous edit are cancelled first, so a stale error or update cannot
        // fire after the text has changed.
        textInputLayout.removeCallbacks(taskRunnable3);
        textInputLayout.removeCallbacks(this.pendingUpdate);
        textInputLayout.setError(null);
        // The slot is cleared up front, so any text that is incomplete, unparseable or out of
        // range leaves no date stored.
        setDate(null);
        // Text shorter than the pattern is not parsed at all and just stays cleared.
        if (!TextUtils.isEmpty(charSequence) && charSequence.length() >= this.pattern.length()) {
            try {
                Date parse = this.dateFormat.parse(charSequence.toString());
                textInputLayout.setError(null);
                long time = parse.getTime();
                // Lower bound is constraints.i.timeInMillis.
                if (time >= calendarConstraints.i.timeInMillis) {
                    Calendar calendar = CalendarUtils.getCalendar(calendarConstraints.g.timeInMillis);
                    // Calendar field 5 is DAY_OF_MONTH, so this moves g's time to the first day of
                    // its month; dates earlier in that month still pass.
                    calendar.set(5, 1);
                    if (calendar.getTimeInMillis() <= time) {
                        CalendarMonth calendarMonth = calendarConstraints.h;
                        int daysInMonth = calendarMonth.daysInMonth;
                        Calendar calendar2 = CalendarUtils.getCalendar(calendarMonth.timeInMillis);
                        // Upper bound is the last day of h's month, found by setting the day to
                        // that month's daysInMonth.
                        calendar2.set(5, daysInMonth);
                        if (time <= calendar2.getTimeInMillis()) {
                            setDate(parse.getTime());
                            return;
                        }
                    }
                }
                // A parsed date that fails any bound ends here; the posted runnable gets the
                // parsed time and is stored for later cancellation.
                textInputLayout.post(this.pendingUpdate = new DateUpdateRunnable(this, time));
                return;
            } catch (ParseException e) {
                // Full-length text that the format cannot parse posts the error runnable instead
                // of storing a date.
                textInputLayout.post(taskRunnable3);
                return;
            }
        }
    }
}
