/*
 * Sets a trace tag on a JobInfo.Builder through one static call.
 */
package unnamed;

import android.app.job.JobInfo;

public abstract class JobInfoBuilderCompat {
    public static void setTraceTag(JobInfo.Builder builder, String tag) {
        builder.setTraceTag(tag);
    }
}
