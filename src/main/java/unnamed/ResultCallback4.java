/*
 * Single-method callback that receives a CallResult through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(CallResult result);
}
