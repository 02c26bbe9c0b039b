/*
 * Pairs a fragment with an effect label; toString gives debug text of the form Operation{effect
 * fragment}.
 */
package unnamed;

/** The operation (fragment and its effect) an animation belongs to. */
public final class AnimationOperation {
    public final Fragment fragment;
    public final String effect;

    public AnimationOperation(Fragment fragment, String effect) {
        this.fragment = fragment;
        this.effect = effect;
    }

    @Override
    public final String toString() {
        return "Operation{" + this.effect + " " + this.fragment + "}";
    }
}
