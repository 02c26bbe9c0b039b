/*
 * Subclass of ByteUtil that adds no members of its own.
 */
package unnamed;

public abstract class ExtendedByteUtil extends ByteUtil {}
