/*
 * Holds one Choreographer, stored as a plain Object and fixed at construction.
 */
package unnamed;

import android.view.Choreographer;

/** The thread's Choreographer, which frame callbacks are posted to. */
public final class ChoreographerHolder {
    public final Object choreographer;

    public ChoreographerHolder(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
