package unnamed;

import androidx.work.WorkInfo;

import org.json.JSONObject;

/**
 * Field helpers: reading a stored JSON text field after the previous read's non-null check (as
 * JsonReadUtils), and whether a work item's state is final.
 */
public final class FieldLookup {
    private FieldLookup() {
    }

    public static String readString(Object previous, String key, JSONObject json) {
        return JsonReadUtils.optStringChecked(previous, key, json);
    }

    /** Whether the work state is final (succeeded, failed or cancelled). */
    public static boolean isFinished(WorkInfo.State state) {
        return state.isFinished();
    }
}
