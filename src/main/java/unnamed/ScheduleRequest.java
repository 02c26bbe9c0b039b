/*
 * Immutable holder of one id, stored without checks.
 */
package unnamed;

/** A request to (re)schedule one piece of work, by its work spec id. */
public final class ScheduleRequest {
    public final String workId;

    public ScheduleRequest(String workId) {
        this.workId = workId;
    }
}
