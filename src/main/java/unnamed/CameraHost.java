/*
 * Guards Camera.autoFocus so that only one focus pass runs at a time, using busy as the flag.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the scanner camera focusing: process() starts an autofocus pass unless one is running;
 * its end (CameraFocusListener, TaskRunnable kind 4) clears busy and starts the next.
 */
public final class CameraHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Camera camera;
    public boolean busy;

    public CameraHost(Camera camera) {
        this.camera = camera;
    }

    public void process() {
        if (this.busy) {
            return;
        }
        // busy is set before the call, so a second process() during the pass returns early.
        this.busy = true;
        try {
            this.camera.autoFocus(new CameraFocusListener(this));
        } catch (RuntimeException e) {
            // If autoFocus throws RuntimeException, busy is cleared so a later call can try again.
            this.busy = false;
        }
    }
}
