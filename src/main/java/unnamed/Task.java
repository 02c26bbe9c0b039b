/*
 * Bridges a run-style interface to Action: implementers supply run, and the default invoke
 * delegates to it.
 */
package unnamed;

/**
 * A unit of work run once on the caller's thread (run), returning its result (Unit when none).
 * It is also an Action, invoke running it, so it can be handed wherever an Action is expected.
 */
public interface Task extends Action {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
