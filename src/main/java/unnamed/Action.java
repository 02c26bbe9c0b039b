/*
 * Zero-argument callback type; the implementations here return Unit.INSTANCE when they have
 * nothing to give back.
 */
package unnamed;

/**
 * Function of no arguments, returning a result object.
 */
public interface Action {
    Object invoke();
}
