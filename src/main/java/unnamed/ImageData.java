/*
 * Immutable holder pairing a byte array with its pixel size. The array is stored as given, not
 * copied.
 */
package unnamed;

/** Raw image bytes with their width and height. */
public final class ImageData {
    public final byte[] bytes;
    public final int width;
    public final int height;

    public ImageData(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
