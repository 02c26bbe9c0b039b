/*
 * Abstract start-end pair; each subclass decides how to bind it to a DatabaseWrapper.
 */
package unnamed;

public abstract class ViewRange {

    public final int start;
    public final int end;

    public ViewRange(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void bind(DatabaseWrapper db);
}
