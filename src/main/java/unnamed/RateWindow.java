/*
 * Holds a window start time, a counter, a list of entries and a capacity of 5.
 */
package unnamed;

import java.util.ArrayList;

public final class RateWindow {
    public long windowStart = 0L;
    public long count = 0L;
    public final ArrayList entries = new ArrayList<>();
    public final int capacity = 5;
}
