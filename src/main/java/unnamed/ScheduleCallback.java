/*
 * Single abstract method; a non-null argument means the event was not stored.
 */
package unnamed;

/** Told when scheduling an event ended; error is null when it was stored. */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
