/*
 * The fields are final, but the byte array and map are stored as given, so changes made to them
 * elsewhere show through here.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Map;

/** A decoded barcode: its text, format, raw bytes and metadata (MetadataType keys). */
public final class DecodedResult {
    public final String text;
    public final BarcodeFormat format;
    public final byte[] rawBytes;
    public final Map metadata;

    public DecodedResult(String text, BarcodeFormat format, byte[] rawBytes, Map metadata) {
        this.text = text;
        this.format = format;
        this.rawBytes = rawBytes;
        this.metadata = metadata;
    }
}
