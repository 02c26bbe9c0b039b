/*
 * execute appends a Pair2 of the target and the event to the scheduler's storedEvents and returns
 * the same event, so callers can keep using it. The kind is stored, but execute never reads it.
 */
package unnamed;

/** Stores a decorated event for its target in the scheduler's event store (kind 0). */
public final class PersistEventTask {
    public final TransportScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int kind;

    public PersistEventTask(TransportScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.kind = kind;
    }

    public Object execute() {
        this.scheduler.storedEvents.add(new Pair2(this.target, this.event));
        return this.event;
    }
}
