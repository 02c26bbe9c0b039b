/*
 * Mutable serializable box for one object; its string form uses String.valueOf, so an empty box
 * prints "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        return valueOf;
    }
}
