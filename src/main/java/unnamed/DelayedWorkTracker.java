/*
 * Bundles a WorkScheduler, a DelayRunner and a Clock with an initially empty map for scheduled
 * entries. Construction only stores them, and TAG is a logger tag built once.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG =
            WorkLogger.createTag(
                    "DelayedWorkTracker");

    public final HashMap scheduled;
    public final Clock clock;
    public final WorkScheduler scheduler;
    public final DelayRunner listener;

    public DelayedWorkTracker(
            WorkScheduler scheduler,
            DelayRunner listener,
            Clock clock) {
        this.scheduler = scheduler;
        this.listener = listener;
        this.clock = clock;
        this.scheduled = new HashMap();
    }
}
