/*
 * Each fragment owns a child manager created with it, so nested fragments sit in their own store.
 * toString shows only the who id.
 */
package unnamed;

/** A fragment in a FragmentStore: its unique id (who), whether it is added or being removed, and its child manager. */
public final class Fragment {
    public final String who;
    public boolean added;
    public boolean removing;
    public final FragmentManager childManager = new FragmentManager();

    public Fragment(String who) {
        this.who = who;
    }

    @Override
    public final String toString() {
        return "Fragment{" + this.who + "}";
    }
}
