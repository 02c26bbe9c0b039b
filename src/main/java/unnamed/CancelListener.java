/*
 * Callback interface with one method, for code that must react to a cancellation.
 */
package unnamed;

/** Told when an operation (an animation) is cancelled. */
public interface CancelListener {
    void onCancel();
}
