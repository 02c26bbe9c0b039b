/*
 * Immutable value for one preview frame, bundling the image with the rotation and format needed to
 * read it.
 */
package unnamed;

/** One camera preview frame: its image data, its rotation in degrees and its ImageFormat. */
public final class PreviewFrame {
    public final ImageData image;
    public final int rotation;
    public final int format;

    public PreviewFrame(ImageData image, int rotation, int format) {
        this.image = image;
        this.rotation = rotation;
        this.format = format;
    }
}
