/*
 * Backs a calendar month grid with a fixed number of cells. Cells before the month's first weekday
 * and after its last day are hidden, and each in-month cell shows its day number.
 * getFirstPositionOffset and getLastPositionInMonth map grid positions to days, and getItem turns
 * a position into the millis of that day. updateDayView builds an accessibility description for a
 * day and picks its style from the selected days, today and the lower bound of the constraints.
 * highlightDay reruns that update on one visible cell.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthAdapter extends BaseAdapter {
    /**
     * Calendar field 4 is WEEK_OF_MONTH, so this is the most weeks any month can span.
     */
    public static final int MAXIMUM_WEEKS = CalendarUtils.getUtcCalendar(null).getMaximum(4);
    public static final int MAXIMUM_GRID_CELLS;
    public final CalendarMonth month;
    public final DateSelector dateSelector;
    public final CalendarConstraints calendarConstraints;
    /**
     * Created on the first getView call, because building it needs a Context.
     */
    public BarcodeBinding styles;

    public ArrayList selectedDays;

    static {
        // Fields 5 and 7 are DAY_OF_MONTH and DAY_OF_WEEK. For Gregorian this gives 31 + 7 - 1 =
        // 37 cells, enough for a 31-day month whose first day sits at offset 6 (6 + 31 = 37).
        MAXIMUM_GRID_CELLS = CalendarUtils.getUtcCalendar(null).getMaximum(5) + CalendarUtils.getUtcCalendar(null).getMaximum(7) - 1;
    }

    public MonthAdapter(final CalendarMonth month, final DateSelector dateSelector, final CalendarConstraints calendarConstraints) {
        this.month = month;
        this.dateSelector = dateSelector;
        this.calendarConstraints = calendarConstraints;
        this.selectedDays = dateSelector.getSelectedDays();
    }

    /**
     * Counts the empty cells before day 1. It takes month.calendar's DAY_OF_WEEK minus the
     * configured first weekday, or minus the calendar's own first weekday when firstDayOfWeek is 0
     * or less. A negative result is wrapped by daysInWeek. Example: Tuesday (3) with a Monday (2)
     * week start gives 1; Sunday (1) with a Monday start gives -1 + 7 = 6.
     */
    public int getFirstPositionOffset() {
        int firstDayOfWeek = this.calendarConstraints.firstDayOfWeek;
        Calendar calendar = this.month.calendar;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - (firstDayOfWeek > 0 ? firstDayOfWeek : calendar.getFirstDayOfWeek());

        if (dayOfWeek < 0) {
            dayOfWeek += this.month.daysInWeek;
        }

        return dayOfWeek;
    }

    @Override
    public Long getItem(int position) {
        // Padding positions have no date and return null; getView relies on this to skip styling
        // those cells.
        if (position < getFirstPositionOffset() || position > getLastPositionInMonth()) {
            return null;
        }

        // Example: offset 3 and position 5 give day 3.
        int day = position - getFirstPositionOffset() + 1;
        Calendar calendar = CalendarUtils.copyCalendar(this.month.calendar);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the row index, so all cells of one week share an id; position 9 with 7 days
        // per week gives id 1.
        return position / this.month.daysInWeek;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        if (this.styles == null) {
            this.styles = new BarcodeBinding(context);
        }

        TextView dayTextView = (TextView) view;

        if (view == null) {
             dayTextView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(2131492992, viewGroup, false);
        }

        // Cells outside the month become GONE (8) and disabled. In-month cells show the 1-based
        // day, formatted in the view's locale, and become VISIBLE (0).
        int dayNumber = position - this.getFirstPositionOffset();
        if (dayNumber < 0 || dayNumber >= this.month.daysInMonth) {
            dayTextView.setVisibility(8);
            dayTextView.setEnabled(false);
        } else {
            dayNumber += 1;
            dayTextView.setTag(this.month);
            Locale locale = dayTextView.getResources().getConfiguration().locale;
            String dayNumberText = String.format(locale, "%d", dayNumber);
            dayTextView.setText(dayNumberText);
            dayTextView.setVisibility(0);
            dayTextView.setEnabled(true);
        }

        // A null item marks a padding cell, which gets no description and no style.
        Long day = this.getItem(position);
        if (day == null) {
            return dayTextView;
        }

        this.updateDayView(dayTextView, day);
        return dayTextView;
    }

    /**
     * Returns at once for a null view, which highlightDay passes when the cell is not among the
     * grid's current children. Otherwise it sets the content description, then the enabled,
     * selected and style state of the cell.
     */
    public void updateDayView(final TextView textView, final long day) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        // Exact millisecond equality, so day must be the very instant CalendarUtils.today()
        // returns.
        boolean today = CalendarUtils.today().getTimeInMillis() == day;
        boolean selectedRangeStart = false;
        ArrayList selectedRangeStartList = this.dateSelector.getSelectedRanges();
        int i = 0;

        // A day starts a range if it equals the non-null first value of any selected range; the
        // next loop checks range ends the same way against the second value.
        for (int selectedRangeStartListSize = selectedRangeStartList.size(); i < selectedRangeStartListSize; ++i) {
            ObjectPair range = (ObjectPair) selectedRangeStartList.get(i);

            if (range.first != null && (long) ((Long) range.first) == day) {
                selectedRangeStart = true;
                break;
            }
        }

        boolean selectedRangeEnd = false;
        ArrayList selecedRangeEndList = this.dateSelector.getSelectedRanges();
        int selectedRangeEndListSize = 0;

        for (int selectedRangeEndListCount = selecedRangeEndList.size(); selectedRangeEndListSize < selectedRangeEndListCount; ++selectedRangeEndListSize) {
            ObjectPair range = (ObjectPair) selecedRangeEndList.get(selectedRangeEndListSize);

            if (range.second != null && ((Long) range.second) == day) {
                selectedRangeEnd = true;
                break;
            }
        }

        Calendar today1 = CalendarUtils.today();
        Calendar utcCalendar = CalendarUtils.getUtcCalendar(null);
        utcCalendar.setTimeInMillis(day);

        String contentDescription;
        // Descriptions for days in the current year leave the year out.
        if (today1.get(Calendar.YEAR) == utcCalendar.get(Calendar.YEAR)) {
            contentDescription = CalendarUtils.getDateFormat("MMMMEEEEd", Locale.getDefault()).format(new Date(day));
        } else {
            contentDescription = CalendarUtils.getDateFormat("yMMMMEEEEd", Locale.getDefault()).format(new Date(day));
        }

        // The wrappers nest: a today that also starts a range gets the today format first and the
        // range-start format around that. When a day is both a start and an end, only the start
        // wrapper is applied.
        if (today) {
            contentDescription = String.format(context.getString(2131886342), contentDescription);
        }

        if (selectedRangeStart) {
            contentDescription = String.format(context.getString(2131886335), contentDescription);
        } else if (selectedRangeEnd) {
            contentDescription = String.format(context.getString(2131886321), contentDescription);
        }

        textView.setContentDescription(contentDescription);

        DayStyle style;

        // Only the lower bound is checked: days before bounds.startMillis are disabled and get the
        // invalid style.
        if (day >= this.calendarConstraints.bounds.startMillis) {
           textView.setEnabled(true);

           ArrayList selectedDays = this.dateSelector.getSelectedDays();
           boolean isSelectedDay = false;

            for (Object object : selectedDays) {
                long selectedDay = (Long) object;
                Calendar selectedCalendar = CalendarUtils.getUtcCalendar(null);
                selectedCalendar.setTimeInMillis(selectedDay);

                // Matched by calendar day, so only a selected day equal to this one selects this
                // cell.
                if (utcCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)
                        && utcCalendar.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR)) {
                    isSelectedDay = true;
                    break;
                }
            }

            textView.setSelected(isSelectedDay);

            if (isSelectedDay) {
                style = (DayStyle) this.styles.selectedDayStyle;
            } else {
                boolean isToday = CalendarUtils.today().getTimeInMillis() == day;

                BarcodeBinding styles = this.styles;
                if (isToday) {
                    style = (DayStyle) styles.todayStyle;
                } else {
                    style = (DayStyle) styles.dayStyle;
                }
            }
        } else {
            textView.setEnabled(false);
            style = (DayStyle) this.styles.invalidDayStyle;
        }

        style.applyStyle(textView);
    }

    /**
     * Refreshes one cell only when day falls in this adapter's month. getChildAt counts only
     * visible children, so the index is the day's grid position (offset + day - 1) minus the first
     * visible position. Example: offset 2, day 10 and first visible position 0 give child 11.
     */
    public void highlightDay(final MaterialCalendarGridView gridView, final long day) {
        if (CalendarMonth.fromMillis(day).equals(this.month)) {
            final Calendar dayCalendar = CalendarUtils.copyCalendar(this.month.calendar);
            dayCalendar.setTimeInMillis(day);
            int dayOfMonth = dayCalendar.get(Calendar.DAY_OF_MONTH);
            TextView child = (TextView) gridView.getChildAt(gridView.a().getFirstPositionOffset() + (dayOfMonth - 1) - gridView.getFirstVisiblePosition());
            this.updateDayView(child, day);
        }
    }

    /**
     * Example: offset 2 and a 30-day month give position 31.
     */
    public int getLastPositionInMonth() {
        return this.getFirstPositionOffset() + this.month.daysInMonth - 1;
    }

    /**
     * Always the maximum cell count, so every month fills the same grid; getView hides the cells
     * that are not used.
     */
    @Override
    public int getCount() {
        return MAXIMUM_GRID_CELLS;
    }
}
