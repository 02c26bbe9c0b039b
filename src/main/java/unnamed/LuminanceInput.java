package unnamed;

/** Grey-scale image data for barcode decoding (zxing LuminanceSource): size, rows and the whole matrix. */
public interface LuminanceInput {
    int getWidth();

    int getHeight();

    byte[] getRow(int y, byte[] row);

    byte[] getMatrix();
}
