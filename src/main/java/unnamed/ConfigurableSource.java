/*
 * Marker interface adding no members beyond those of BinaryFunctionBase.
 */
package unnamed;

public interface ConfigurableSource extends BinaryFunctionBase
{
}
