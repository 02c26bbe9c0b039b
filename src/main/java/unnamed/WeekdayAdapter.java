/*
 * BaseAdapter that supplies one header cell per weekday, starting at firstDay and wrapping around
 * the week. Labels come from the adapter's Calendar display names, and each cell gets an
 * accessible description.
 */
package unnamed;

import talrotor.recharge.R;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    /**
     * 4 is Calendar.NARROW_FORMAT, available from API 26; older versions use 1, Calendar.SHORT.
     */
    public static final int textStyle = Build.VERSION.SDK_INT >= 26 ? 4 : 1;
    public final Calendar calendar = CalendarUtils.getCalendar(null);
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, whose maximum is 7 for the Gregorian calendar.
     */
    public final int dayCount = calendar.getMaximum(7);
    public final int firstDay;

    public WeekdayAdapter() {
        this.firstDay = this.calendar.getFirstDayOfWeek();
    }

    /**
     * firstDay must be in 1..dayCount, because getItem and getView wrap only once.
     */
    public WeekdayAdapter(int firstDay) {
        this.firstDay = firstDay;
    }

    @Override
    public final int getCount() {
        return this.dayCount;
    }

    @Override
    public final Object getItem(int position) {
        if (position >= this.dayCount) {
            return null;
        }
        // Positions map to days starting at firstDay with a single wrap. With firstDay 2 and
        // position 6, day 8 > 7 becomes 1.
        int day = position + this.firstDay;
        int count = this.dayCount;
        return Integer.valueOf(day > count ? day - count : day);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View inflate = convertView;
        if (inflate == null) {
            // Reuses convertView when one is given. The inflated layout's root is cast to
            // TextView.
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_calendar_day, parent, false);
        }
        TextView textView = (TextView) inflate;
        int day = position + this.firstDay;
        int count = this.dayCount;
        if (day > count) {
            day -= count;
        }
        Calendar calendar = this.calendar;
        // The adapter's own calendar is set to the day before reading its names, so each getView
        // call changes its DAY_OF_WEEK.
        calendar.set(7, day);
        textView.setText(calendar.getDisplayName(7, textStyle, textView.getResources().getConfiguration().locale));
        String string = parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        Object[] args = new Object[1];
        // The spoken description uses the long name (2 is Calendar.LONG) in the default locale,
        // while the visible text uses the view's configuration locale.
        args[0] = calendar.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(string, args));
        return inflate;
    }
}
