package unnamed;

import java.util.ArrayList;

/** Listeners of logged events, told under lock in the order they registered. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    /** Told about one event; replayed is true when it is an earlier event sent again. */
    public interface Listener {
        void onEvent(Object event, boolean replayed);
    }
}
