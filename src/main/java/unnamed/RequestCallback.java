/*
 * Single abstract method, so a lambda can implement it; its Object result is what the work
 * returns.
 */
package unnamed;

/** Work run inside the event store's transaction; clears the dropped-event counters and stamps the upload time. */
public interface RequestCallback {
    Object clearDroppedEvents();
}
