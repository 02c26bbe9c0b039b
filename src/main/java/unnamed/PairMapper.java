/*
 * Two-argument function contract: apply maps a pair of objects to a single result.
 */
package unnamed;

public interface PairMapper extends BinaryFunctionBase {
    Object apply(Object first, Object second);
}
