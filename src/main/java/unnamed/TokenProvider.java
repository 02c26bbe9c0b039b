/*
 * A marker interface that adds no members to BinaryFunctionBase.
 */
package unnamed;

public interface TokenProvider
extends BinaryFunctionBase {
}
