/*
 * Reads the device API level once, when the class is first loaded.
 */
package unnamed;

import android.os.Build;

/** The API level the window insets helpers run on. */
public final class InsetsConstants {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private InsetsConstants() {
    }
}
