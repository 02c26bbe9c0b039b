/*
 * Cancels a work spec in two stages. First it walks the dependency graph breadth-first through a
 * queue and marks each unfinished spec cancelled in the database. Then it stops the running worker
 * and tells every scheduler, but only for the spec that was passed in.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;

/**
 * Cancels one WorkManager work spec as WorkManager does: the spec and every spec depending on it
 * are marked cancelled (finished ones are left as they are), the running worker is stopped and
 * every scheduler drops the spec.
 */
public final class WorkCancellation {
    private WorkCancellation() {
    }

    public static void cancelWork(WorkManagerImpl workManager, String workSpecId) {
        WorkDatabase database = workManager.getWorkDatabase();
        WorkSpecDao workSpecDao = database.workSpecDao();
        DependencyDao dependencyDao = database.dependencyDao();
        // The queue starts with the given id and grows with dependents as each id is taken off.
        LinkedList<String> ids = new LinkedList<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            // SUCCEEDED and FAILED results are kept. Every other state is overwritten as
            // cancelled.
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setCancelledState(id);
            }
            // Dependents are queued even when their parent had already finished. A spec reached by
            // two paths is visited twice, and its second cancel changes nothing.
            ids.addAll(dependencyDao.getDependentWorkIds(id));
        }
        // Only the root id is stopped here. Dependents are only marked in the database, since they
        // depend on it and are not yet running.
        workManager.getProcessor().stopAndCancelWork(workSpecId, WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        for (Scheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }
}
