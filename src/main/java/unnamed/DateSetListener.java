/*
 * Builds a Calendar at local midnight of the picked date. It then either formats that date into
 * the profile field or passes its epoch milliseconds to a DatePickedCallback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import talrotor.recharge.ProfileActivity;

/**
 * A date picked in a date dialog, chosen by kind: 1 fills the profile's date-of-birth field in
 * its display form ("05 Mar 2000"); 0 hands the start of the picked day (epoch ms) to the history
 * filter's callback.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, milliseconds included, so the result is exactly midnight. The
        // month from DatePicker is zero-based, as Calendar expects, so 2 means March.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        if (this.kind == 1) {
            ProfileActivity activity = (ProfileActivity) this.target;
            activity.binding.eighthInput.setText(activity.displayDateFormat.format(calendar.getTime()));
            // Clearing the error removes any earlier validation message once a valid date is
            // picked.
            activity.binding.eighthInput.setError(null);
            return;
        }
        ((DatePickedCallback) this.target).invoke(calendar.getTimeInMillis());
    }
}
