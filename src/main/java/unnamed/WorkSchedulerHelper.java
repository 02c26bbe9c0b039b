package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper for {@link Scheduler}s
 */
public abstract class WorkSchedulerHelper {

    public static final String TAG = WorkLogger.createTag("Schedulers");

    /**
     * Stamps every spec in the list with one shared time so the batch is marked together. An empty
     * list writes nothing.
     */
    public static void setLastScheduled(Binding binding, Clock clock, ArrayList<ScanSettings> specs) {
        if (!specs.isEmpty()) {
            long schedulingTime = System.currentTimeMillis();
            for (ScanSettings spec : specs) {
                binding.markWorkSpecScheduled(spec.id, schedulingTime);

            }
        }
    }

    /**
     * Looks up eligible workSpecs and schedules them.
     *
     * @param configuration The {@link RunConfiguration} configuration
     * @param workDatabase  The {@link WorkDatabase}
     * @param schedulers    The {@link List} of {@link Scheduler}s.
     */
    public static void scheduleWork(RunConfiguration configuration,
                                    WorkDatabase workDatabase,
                                    List<Scheduler> schedulers) {


        // With no schedulers, nothing is marked as scheduled, so the eligible work is left for a
        // later call.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        Binding workSpecDao = workDatabase.workSpecDao();

        ArrayList<ScanSettings> scheduledScans;
        ArrayList<ScanSettings> unscheduledScans;


        // Marking and querying share one transaction. If any step throws, endTransaction runs
        // without setTransactionSuccessful, and the marks made so far roll back.
        workDatabase.beginTransaction();
        try {
            // Step 1: Mark the eligible work that has no limit as scheduled.
            ArrayList<ScanSettings> inProgList = workSpecDao.getUnlimitedEligibleWork();
            setLastScheduled(workSpecDao, configuration.clock, inProgList);

            // Step 2: Get the eligible WorkSpecs, up to the configured limit.
            unscheduledScans = workSpecDao.getEligibleWorkForScheduling(configuration.maxSchedulerLimit);

            // Step 3: Update the scheduled time.
            setLastScheduled(workSpecDao, configuration.clock, unscheduledScans);

            // Step 4: Add the unlimited work to the limited list.
            unscheduledScans.addAll(inProgList);

            // Step 5: Query all eligible WorkSpecs.
            scheduledScans = workSpecDao.getAllEligibleWork();

            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Schedulers are called only after the transaction has ended. Limited-slot schedulers get
        // the limited batch plus all unlimited work: with a limit of 20 and 5 unlimited specs,
        // that is up to 25 specs.
        if (unscheduledScans.size() > 0) {
            ScanSettings[] enqueued = unscheduledScans.toArray(new ScanSettings[unscheduledScans.size()]);
            // Hand the limited eligible work to the schedulers with limited slots.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueued);
                }
            }

        }

        // The other schedulers get every eligible spec, read inside the same transaction after the
        // marks above.
        if (scheduledScans.size() > 0) {
            ScanSettings[] scheduled = scheduledScans.toArray(new ScanSettings[scheduledScans.size()]);
            // Hand all eligible work to the other schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(scheduled);
                }
            }
        }
    }

}
