/*
 * Guards an end action so that repeated complete calls run it once; a second call finds completed
 * already true and returns.
 */
package unnamed;

/** A running fragment animation; complete() marks it done and runs its end action once. */
public final class AnimationInfo {
    public final Runnable onComplete;
    public boolean completed;

    public AnimationInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public final void complete() {
        if (!this.completed) {
            this.completed = true;
            this.onComplete.run();
        }
    }
}
