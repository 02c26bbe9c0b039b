/*
 * Bundles a camera handle, a state listener and a result handler for one camera session.
 * cameraThread, cameraHandler, framingRect and running start unset or false. Two dispatchers are
 * created here, each bound to this controller with a fixed code.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class CameraController {
    public final CameraHandle camera;
    public CameraListener callback;
    public final Handler resultHandler;
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    public final Object lock = new Object();
    public boolean running = false;
    public Rect framingRect;
    public final TaskDispatcher autoFocusTask = new TaskDispatcher(1, this);
    public final ActionDispatcher2 previewTask = new ActionDispatcher2(9, this);

    public CameraController(CameraHandle camera, CameraListener stateListener, Handler resultHandler) {
        // The main-thread check runs before any field is assigned.
        BarcodeFormats.checkMainThread();
        this.camera = camera;
        callback = stateListener;
        this.resultHandler = resultHandler;
    }
}
