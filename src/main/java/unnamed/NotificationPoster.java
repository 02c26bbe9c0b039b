package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

/**
 * Records that a transaction key has been announced ("wallet_txn_notice" notified_txn_ids, the
 * newest 200 kept, their order in notified_txn_order), which is called just before its alert is
 * posted. The wallet screen and BellWorker skip an entry whose key is already recorded.
 */
public final class NotificationPoster {
    private NotificationPoster() {
    }

    public static void post(Context context, String key) {
        String trimmed = key == null ? "" : StringsKt.trim(key).toString();
        if (StringsKt.isBlank(trimmed)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("wallet_txn_notice", Context.MODE_PRIVATE);
        Set<String> stored = prefs.getStringSet("notified_txn_ids", EmptySet.INSTANCE);
        List<String> list = stored != null ? new ArrayList<String>(stored) : new ArrayList<String>();
        // A string set keeps no order, so the order of recording is kept beside it. Keys move to
        // the end in that order, oldest first; keys recorded before it was kept stay ahead.
        for (String recorded : prefs.getString("notified_txn_order", "").split("\n")) {
            if (list.remove(recorded)) {
                list.add(recorded);
            }
        }
        if (!list.contains(trimmed)) {
            list.add(trimmed);
        }
        List<String> kept = CollectionUtils2.takeLast(200, list);
        prefs.edit().putStringSet("notified_txn_ids", CollectionsKt.toSet(kept))
                .putString("notified_txn_order", CollectionUtils2.joinToString(kept, "\n", null, 62)).apply();
    }

}
