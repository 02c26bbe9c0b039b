/*
 * Keeps the request list exactly as passed; the field is the caller's own list.
 */
package unnamed;

import java.util.List;

/** The log requests of one upload. */
public final class EventBatch {
    public final List requests;

    public EventBatch(List requests) {
        this.requests = requests;
    }
}
