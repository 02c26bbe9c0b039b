/*
 * Static entry point for image loading. Each load tags the view and queues an ActionTask on one
 * shared pool of three threads. At most three downloads run at once, and the rest wait in the
 * pool's queue.
 */
package unnamed;

import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads remote images into ImageViews off the main thread. The download itself is ActionTask's
 * image kind: it decodes the bitmap, sets it only while the view's tag is still this url and then
 * runs onLoaded (may be null); a failed or empty download runs onMissing instead.
 */
public final class ImageExecutor {
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * This is the same pool, not a separate one, so IO work and image loads compete for the same
     * three threads.
     */
    public static final ExecutorService ioExecutor = executor;

    private ImageExecutor() {
    }

    public static void load(Action onMissing, Action onLoaded, ImageView imageView, String url) {
        // The tag marks the load this view waits for; a later load or a local image replaces it,
        // and the older download is then not applied.
        imageView.setTag(url);
        executor.execute(new ActionTask(onMissing, onLoaded, imageView, url));
    }

}
