/*
 * Adapts a Runnable to a Choreographer frame callback and ignores the frame time. Frame callbacks
 * fire once per post, so each post runs the runnable once.
 */
package unnamed;

import android.view.Choreographer;

/** Runs the given runnable on the next frame. */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
