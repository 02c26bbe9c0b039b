/*
 * Has a single method, so a lambda can supply the byte-range copy.
 */
package unnamed;

/** Copies length bytes starting at offset out of an array. */
public interface ByteSlicer {
    byte[] copyRange(byte[] bytes, int offset, int length);
}
