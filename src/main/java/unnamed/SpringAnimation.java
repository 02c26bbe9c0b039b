/*
 * Holds the mutable state of one spring-driven value, together with its SpringForce and the setter
 * that receives each value. The frame controller reads and writes these public fields directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A value animated by a spring, one frame at a time by the thread's TransitionController
 * (TaskRunnable kind 3): its value and velocity, the time of its last frame, a target waiting to
 * be adopted (Float.MAX_VALUE when none), and whether it runs or is skipped to the end. Each new
 * value goes to the property setter.
 */
public final class SpringAnimation {
    public final SpringForce spring;
    public final FloatSetter setter;
    public final ArrayList endListeners = new ArrayList();
    public float value;
    public float velocity;
    public long lastFrameTime;
    /**
     * Float.MAX_VALUE marks that no target is waiting, so that value cannot itself serve as a
     * target.
     */
    public float pendingPosition = Float.MAX_VALUE;
    public boolean skipToEnd;
    public boolean running;
    public boolean valueSet;

    /** Receives each animated value. */
    public interface FloatSetter {
        void set(float value);
    }

    public SpringAnimation(SpringForce spring, FloatSetter setter) {
        this.spring = spring;
        this.setter = setter;
    }

    public void applyValue(float value) {
        this.setter.set(value);
    }

    /** The frame controller of the calling thread, created on first use. */
    public static TransitionController getController() {
        // Keeps one controller per thread in a per-thread cache. The first call on a thread
        // creates and stores the controller, and later calls on that thread reuse it.
        TransitionController controller = (TransitionController) TransitionController.threadLocalCache.get();
        if (controller == null) {
            controller = new TransitionController(null);
            TransitionController.threadLocalCache.set(controller);
        }
        return controller;
    }
}
