/*
 * Plain holder pairing a context with the EmojiFontLoader; neither reference changes after
 * construction.
 */
package unnamed;

import android.content.Context;

/**
 * The background emoji font setup (DispatchTask2 kind 3): the application context and the loader
 * that fetches the emoji font and reads its metadata.
 */
public final class EmojiFontConfig {
    public final Context context;
    public final EmojiFontLoader loader;

    public EmojiFontConfig(Context context, EmojiFontLoader loader) {
        this.context = context;
        this.loader = loader;
    }
}
