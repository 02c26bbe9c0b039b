/*
 * Supplies calendars pinned to UTC, so date-picker values are not shifted by the device time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Dates of the date pickers, which work in UTC. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** Today (now) as a UTC calendar. */
    public static Calendar now() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }
}
