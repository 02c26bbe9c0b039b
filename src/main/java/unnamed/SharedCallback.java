/*
 * Marker interface extending BinaryFunctionBase; it adds no members of its own.
 */
package unnamed;

public interface SharedCallback extends BinaryFunctionBase {
}
