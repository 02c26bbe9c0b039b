/*
 * Holds what a foreground update needs: a foreground controller, a task executor and a DAO taken
 * from the WorkDatabase at construction. Loading the class creates the WMFgUpdater logger tag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final ForegroundController configuration;
    public final FragmentStore taskExecutor;
    public final Binding workSpecDao;

    static {
        WorkLogger.createTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 ForegroundController configuration, FragmentStore taskExecutor) {
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.u();
    }
}
