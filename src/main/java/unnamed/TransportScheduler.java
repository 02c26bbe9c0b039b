/*
 * Keeps the named backends, the list of stored events and the guard that runs work on them one
 * section at a time; the map and the list have no locking of their own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules transport events (DispatchTask2 kind 2): the backends by name, and the store of
 * events waiting to be sent (target and decorated event), written only inside the guard.
 */
public final class TransportScheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportScheduler.class.getName());

    public final Map<String, TransportBackend> backends = new HashMap<>();
    public final Guard guard = new Guard();
    public final List<Pair2> storedEvents = new ArrayList<>();

    /** Runs one critical section at a time. */
    public static final class Guard {
        /**
         * Synchronized on this Guard, so two sections of one scheduler never overlap; execute's
         * result is returned unchanged.
         */
        public synchronized Object runCriticalSection(PersistEventTask section) {
            return section.execute();
        }
    }
}
