/*
 * Two instances chain. The kind-0 callback writes fromTime and opens the second picker with a new
 * kind-1 callback, which writes toTime and reruns the filters.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the day picked in AllHistoryActivity.showDatePicker (epoch milliseconds of that day).
 * Kind 0 is the "from" day: it starts the range at that day's midnight and asks for the "to"
 * day, which cannot be earlier. Kind 1 is the "to" day: the range ends after that whole day (the
 * end is exclusive) and the list is filtered again.
 */
public final class DatePickedCallback implements Function1 {
    public final AllHistoryActivity activity;
    public final int kind;

    public DatePickedCallback(AllHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object picked) {
        AllHistoryActivity activity = this.activity;
        long day = AllHistoryActivity.startOfDay(((Number) picked).longValue());
        if (this.kind == 0) {
            activity.filterCriteria.fromTime = day;
            // The second picker opens at the current time, with the chosen from-day as its lower
            // bound.
            activity.showDatePicker("To date", System.currentTimeMillis(), day, new DatePickedCallback(activity, 1));
        } else {
            // 86,400,000 ms is one day, so picking 5 March sets toTime to the start of 6 March,
            // and rows up to the last millisecond of 5 March stay in.
            activity.filterCriteria.toTime = day + 86400000L;
            activity.applyFilters();
        }
        return Unit.INSTANCE;
    }
}
