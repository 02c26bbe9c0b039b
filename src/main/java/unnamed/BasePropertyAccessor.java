/*
 * An abstract subclass of ByteUtil that declares no members of its own.
 */
package unnamed;

public abstract class BasePropertyAccessor extends ByteUtil {}
