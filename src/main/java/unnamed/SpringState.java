/*
 * Plain result holder that SpringForce.updateValues fills; both fields are floats.
 */
package unnamed;

/** Position and velocity of a spring after one step. */
public final class SpringState {
    public float value;
    public float velocity;
}
