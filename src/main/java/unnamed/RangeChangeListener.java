/*
 * Callbacks for a range of items inserted, removed or changed, or for one item moved.
 */
package unnamed;

public interface RangeChangeListener {
    void onInserted(int start, int count);
    void onRemoved(int start, int count);
    void onChanged(int start, int count);
    void onMoved(int from, int to);
}
