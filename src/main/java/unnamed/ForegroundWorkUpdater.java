/*
 * Holds the two collaborators it is given. Both references are final, so they stay fixed for the
 * updater's lifetime.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao;

/** Moves running work to the foreground: its processor and the work spec store. */
public final class ForegroundWorkUpdater {
    public final ForegroundProcessor processor;
    public final WorkSpecDao workSpecDao;

    public ForegroundWorkUpdater(ForegroundProcessor processor, WorkSpecDao workSpecDao) {
        this.processor = processor;
        this.workSpecDao = workSpecDao;
    }
}
