package unnamed;

import java.util.ArrayList;

public final class TransitionController {

    public static final ThreadLocal threadLocalCache = new ThreadLocal();
    public final BackendConfigBuilder host;
    public final ItemPool pool = new ItemPool(0);
    public final ArrayList listeners = new ArrayList();
    /**
     * Both receive this before the constructor assigns host, so they must not read host while they
     * are being built.
     */
    public final ActionDispatcher2 frameHandler = new ActionDispatcher2(2, this);
    public final TaskRunnable frameRunner = new TaskRunnable(3, this);
    public boolean active = false;
    public float scale = 1.0f;
    public BinaryBitmap callback;

    public TransitionController(BackendConfigBuilder viewstub) {
        host = viewstub;
    }

}
