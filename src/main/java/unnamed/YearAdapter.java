/*
 * Lists one year per row for a calendar picker, covering yearCount years from
 * constraints.start.year. Binding formats the year and sets a description that differs for the
 * current year. It picks the selected style if any selected day falls in that year, else the
 * current-year style, else the plain year style. It then marks the row selected to match that
 * style and attaches a click listener that carries the year.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerAdapter {
    public final CalendarPicker calendar;

    public YearAdapter(final CalendarPicker calendar) {
        this.calendar = calendar;
    }

    @Override
    public int getItemCount() {
        return calendar.constraints.yearCount;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MonthViewHolder yearViewHolder = (MonthViewHolder) holder;
        // Positions count up from the start year: position 0 is that year, and position 3 is three
        // years later.
        final int year = calendar.constraints.start.year + position;

        String yearText = String.format(Locale.getDefault(), "%d",  year);
        yearViewHolder.text.setText(yearText);

        Context context = yearViewHolder.text.getContext();
        // Two different description formats, chosen by whether the year is the current year; the
        // year fills the format's argument.
        int contentDescriptionYearFormat = CalendarUtils.today().get(Calendar.YEAR) == year ? 2131886326 : 2131886327;
        String contentDescription = String.format(context.getString(contentDescriptionYearFormat), year);
        yearViewHolder.text.setContentDescription(contentDescription);

        BarcodeBinding styles = calendar.styles;
        // today is reused as a scratch calendar in the loop below, so after the first selected day
        // it no longer holds today.
        Calendar today = CalendarUtils.today();
        DayStyle yearStyle = today.get(Calendar.YEAR) == year ? (DayStyle) styles.todayYearStyle : (DayStyle) styles.yearStyle;

        final ArrayList selectedDays = calendar.dateSelector.getSelectedDays();
        final int size = selectedDays.size();
        // The loop does not stop at a match; any selected day in this year is enough to switch to
        // the selected style.
        for (int i = 0; i < size; i++) {
            today.setTimeInMillis((Long) selectedDays.get(i));
            if (today.get(Calendar.YEAR) == year) {
                yearStyle = (DayStyle) styles.selectedYearStyle;
            }
        }

        yearStyle.applyStyle(yearViewHolder.text);

        // Selection is derived from the chosen style, so only years that hold a selected day are
        // marked selected.
        final boolean activeYear = yearStyle == (DayStyle) styles.selectedYearStyle;
        yearViewHolder.text.setSelected(activeYear);

        yearViewHolder.text.setOnClickListener(new MonthClickListener(this, year));
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent) {
        Context context = parent.getContext();
        TextView view = (TextView) LayoutInflater.from(context).inflate(2131493001, parent, false);

        return new MonthViewHolder(view);
    }
}
