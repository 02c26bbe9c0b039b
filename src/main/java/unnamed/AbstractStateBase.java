/*
 * Empty abstract subclass of ByteUtil that declares no members of its own.
 */
package unnamed;

public abstract class AbstractStateBase extends ByteUtil {
}
