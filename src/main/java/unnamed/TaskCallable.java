/*
 * Runs one of three background jobs chosen by kind, with target holding the object it works on.
 * Kind 0 drains all stored heartbeats into a JSON payload and returns it gzipped and Base64
 * encoded. Kind 1 stores a heartbeat for the current user agent at the current time. Any other
 * kind hands out the next alarm id from the work database and advances the stored counter. Kinds 0
 * and 1 lock the controller they are given, so on one controller storing and draining never
 * interleave, and any throwable leaves through rethrow without wrapping.
 */
package unnamed;

import android.util.Base64OutputStream;

import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        HeartbeatController controller = (HeartbeatController) target;
                        synchronized (controller) {
                            HeartbeatStorage storage = (HeartbeatStorage) controller.storageProvider.get();
                            // Read and clear both happen under the lock, so each heartbeat is
                            // either in this payload or stays stored for the next one.
                            ArrayList heartbeats = storage.getAllHeartbeats();
                            storage.clearHeartbeats();
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < heartbeats.size(); i++) {
                                HeartbeatEntry entry = (HeartbeatEntry) heartbeats.get(i);
                                // Each entry becomes an object with "agent" and a "dates" array;
                                // the array is wrapped under "heartbeats" with version "2".
                                JSONObject object = new JSONObject();
                                object.put("agent", entry.userAgent);
                                object.put("dates", new JSONArray(entry.dates));
                                array.put(object);
                            }
                            JSONObject payload = new JSONObject();
                            payload.put("heartbeats", array);
                            payload.put("version", "2");
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            // Payload is gzipped, then Base64 encoded
                            try (Base64OutputStream base64Stream = new Base64OutputStream(bytes, 11)) {
                                try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                                    // The UTF-8 bytes pass through the gzip stream, which writes
                                    // into the Base64 stream, which writes into bytes.
                                    gzipStream.write(payload.toString().getBytes("UTF-8"));
                                }
                            }
                            // Read only after both streams are closed: closing the gzip stream
                            // writes its trailer and closes the Base64 stream, which emits its
                            // final characters.
                            return bytes.toString("UTF-8");
                        }
                    }
                case 1:
                    {
                        HeartbeatController controller = (HeartbeatController) target;
                        synchronized (controller) {
                            HeartbeatStorage storage = (HeartbeatStorage) controller.storageProvider.get();
                            // The timestamp is taken inside the lock, just before the heartbeat is
                            // stored.
                            long currentTimeMillis = System.currentTimeMillis();
                            storage.storeHeartbeat(((UserAgentPublisher) controller.userAgentProvider.get()).getUserAgent(), currentTimeMillis);
                        }
                        return null;
                    }
                default:
                    {
                        WorkDatabase database = (WorkDatabase) ((AlarmIdGenerator) target).workDatabase;
                        Long stored = database.l().A("next_alarm_manager_id");
                        int current;
                        // A null stored value is treated as 0.
                        if (stored != null) {
                            current = (int) stored.longValue();
                        } else {
                            current = 0;
                        }
                        // Wraps around to 0 after Integer.MAX_VALUE
                        int next = current != Integer.MAX_VALUE ? current + 1 : 0;
                        database.l().C(new PreferenceEntry("next_alarm_manager_id", (long) next));
                        // Returns the value from before the increment: a stored 41 returns 41 and
                        // saves 42, and nothing stored returns 0 and saves 1.
                        return current;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casts to an erased type parameter, so any throwable, checked or not, is thrown as it is; the
     * method never returns, and its RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
