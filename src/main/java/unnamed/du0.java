package unnamed;

/**
 * Holds the views of the notification screen. NotificationActivity finds each view itself and
 * stores it in a field; readers cast the field to the view's type: a root ConstraintLayout, b back
 * button, c header bar, d title, e-g and i the filter and count texts, h top bar, j list, k loading
 * rows, l swipe refresh.
 */
public final class du0 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    public du0(int kind) {
        this.kind = kind;
    }
}
