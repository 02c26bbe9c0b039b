/*
 * Single-method callback that is handed a TaskResult.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(TaskResult result);
}
