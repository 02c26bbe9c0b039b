/*
 * Abstract, so the framework runs a concrete subclass; this class only adds a constant.
 */
package unnamed;

import android.app.job.JobService;

/** The JobScheduler service that runs scheduled upload jobs; it finishes each job it was given. */
public abstract class JobInfoSchedulerService extends JobService {
    public static final int initMarker = 0;
}
