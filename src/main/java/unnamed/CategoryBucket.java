/*
 * Pairs a StateSource with a raw ArrayList that starts empty and is filled after construction.
 */
package unnamed;

import java.util.ArrayList;

public final class CategoryBucket {
    public final StateSource state;
    public final ArrayList items;

    public CategoryBucket(StateSource stateSource) {
        this.state = stateSource;
        this.items = new ArrayList();
    }
}
