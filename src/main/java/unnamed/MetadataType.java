/*
 * Four fixed keys naming the decoded-barcode metadata that travels with a scan result.
 */
package unnamed;

/** Keys of a decoded barcode's metadata that the scan result passes on. */
public enum MetadataType {
    ORIENTATION, BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL, UPC_EAN_EXTENSION
}
