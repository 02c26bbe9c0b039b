package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The app-wide lifecycle counts (started and resumed activities) and whether pause / stop were
 * sent to the registry (TaskRunnable kind 22 sends them once nothing is resumed / started).
 */
public final class LifecycleObserverState {
    public final LifecycleRegistry tracker;
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public LifecycleObserverState(LifecycleRegistry tracker) {
        this.tracker = tracker;
    }
}
