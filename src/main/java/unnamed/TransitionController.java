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
    // The members below are the same state under the names the frame callback (TaskRunnable
    // kind 3) reads: the running spring animations, their delayed start times, whether finished
    // slots wait to be removed, the duration scale and its listener holder, and the frame poster.
    public final TransitionController owner = this;
    public final TransitionController controller = this;
    public final java.util.ArrayList animations = listeners;
    public final ItemPool delayedStartTimes = pool;
    public boolean listDirty;
    public float durationScale = 1.0f;
    public final BinaryBitmap scaleHolder = new BinaryBitmap();
    public final TaskRunnable frameRunnable = frameRunner;
    public ChoreographerHolder frameScheduler = new ChoreographerHolder(android.view.Choreographer.getInstance());

    public TransitionController(BackendConfigBuilder viewstub) {
        host = viewstub;
    }

}
