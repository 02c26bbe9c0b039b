/*
 * Holds one fragment, fixed at construction; the reference cannot be replaced.
 */
package unnamed;

/** The store entry that drives one fragment's state. */
public final class FragmentState {
    public final Fragment fragment;

    public FragmentState(Fragment fragment) {
        this.fragment = fragment;
    }
}
