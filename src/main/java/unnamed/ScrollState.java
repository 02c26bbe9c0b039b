/*
 * Plain mutable holder; scale defaults to 1, every other field to zero or false.
 */
package unnamed;

public final class ScrollState {
    public boolean enabled;
    public int mode;
    public float pivotX;
    public float pivotY;
    public float scale = 1.0f;
    public float translateX;
    public float translateY;
}
