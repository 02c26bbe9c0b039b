/*
 * load() records the callback under the lock and starts TaskRunnable kind 15 on the set executor,
 * or on a fresh thread when none is set. fetchFont() picks the font, and release() clears the
 * shared state.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

/**
 * Fetches the emoji font of a font request and builds its metadata on the loading executor
 * (TaskRunnable kind 15), then reports to the callback. The callback and executor are read and
 * changed under lock; release() drops them once the load ended.
 */
public final class EmojiFontLoader implements MetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public DataSerializer callback;
    public Executor executor;

    public EmojiFontLoader(Context context, FontRequest request) {
        // Only the application context is kept, so a long fetch holds no activity.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(DataSerializer callback) {
        Executor executor;
        // The executor is read under the same lock that guards the callback and then used outside
        // it, so execute() never runs while the lock is held.
        synchronized (this.lock) {
            this.callback = callback;
            executor = this.executor;
        }
        Runnable task = new TaskRunnable(15, this);
        if (executor != null) {
            executor.execute(task);
        } else {
            // Without an executor, the load still runs off the calling thread.
            new Thread(task, "EmojiCompatInitializer").start();
        }
    }

    /** The first font the provider returns for the request; throws when it returns none. */
    public FontsContractCompat.FontInfo fetchFont() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(this.context, null, this.request);
        // A status other than OK throws with the code in the message, such as "fetchFonts failed
        // (1)"; an OK result with no fonts throws separately.
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void release() {
        synchronized (this.lock) {
            this.callback = null;
            this.executor = null;
        }
    }
}
