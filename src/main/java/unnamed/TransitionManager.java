/*
 * Keys transitions by a fragment's who value; removing a fragment that has no entry does nothing.
 */
package unnamed;

import java.util.HashMap;

/** Running transitions by fragment; a removed fragment's transition is dropped. */
public final class TransitionManager {
    public final HashMap transitions = new HashMap();

    public final void removeTransition(Fragment fragment) {
        this.transitions.remove(fragment.who);
    }
}
