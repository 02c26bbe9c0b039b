/*
 * A static wrapper around WorkInfo.State.isFinished; a null state throws NullPointerException.
 */
package unnamed;

import androidx.work.WorkInfo;

/**
 * Whether a work item's state is final.
 */
public final class FieldLookup {
    private FieldLookup() {
    }

    /** Whether the work state is final (succeeded, failed or cancelled). */
    public static boolean isFinished(WorkInfo.State state) {
        return state.isFinished();
    }
}
