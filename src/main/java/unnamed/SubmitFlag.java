/*
 * Mutable box, so that lambdas sharing one instance see the same submitted state.
 */
package unnamed;

/**
 * Shared by the six PIN boxes of the wallet sheet (and its sheet buttons): set once the code has
 * been submitted, so it goes out only once.
 */
public final class SubmitFlag {
    public boolean submitted;
}
