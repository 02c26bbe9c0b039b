package unnamed;

/**
 * Abstracts a bitmap so that greyscale luminance values can be requested from it. Rotation,
 * where supported, creates a new source.
 */
public abstract class LuminanceSource {

  public final int width;
  public final int height;

  public LuminanceSource(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Fetches one row of luminance data. Values range from 0 (black) to 255 (white); callers
   * mask each value with 0xff.
   *
   * @param y The row to fetch, which must be in [0,height)
   * @param row An optional preallocated array. Always use the returned object.
   * @return An array containing the luminance data.
   */
  public abstract byte[] getRow(int y, byte[] row);

  /**
   * Fetches luminance data for the whole bitmap, row-major:
   * {@code int luminance = array[y * width + x] & 0xff}
   */
  public abstract byte[] getMatrix();

  /**
   * @return Whether this subclass supports counter-clockwise rotation.
   */
  public boolean isRotateSupported() {
    return false;
  }

  /**
   * Returns a copy rotated by 90 degrees counter-clockwise; unsupported by default.
   */
  public LuminanceSource rotateCounterClockwise() {
    throw new UnsupportedOperationException("This luminance source " +
                                            "does not support rotation by 90 degrees.");
  }

  /** Draws the luminance values as characters, one text line per row. */
  @Override
  public final String toString() {
    int width = this.width;
    byte[] row = new byte[width];
    int height = this.height;
    // Each pixel takes one character and each row one newline, so a 4x3 source needs 15.
    StringBuilder result = new StringBuilder(height * (width + 1));
    int y = 0;
    for (; y < height; y++) {
      // The row buffer is reused, but the returned array is the one read, as getRow requires.
      row = getRow(y, row);
      int x = 0;
      for (; x < width; x++) {
        // Darker pixels print denser: 0–63 '#', 64–127 '+', 128–191 '.', and 192–255 a space.
        int _char = (row[x] & 0xff);
        result.append(
            _char < 64 ? '#' : _char < 128 ? '+' : _char < 192 ? '.' :
                ' ');
      }
      result.append('\n');
    }
    return result.toString();
  }
}
