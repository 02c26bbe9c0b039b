/*
 * Three int encodings; the order of the constants fixes their ordinal values.
 */
package unnamed;

/** How the proto encoder writes an int field (firebase-encoders-proto Protobuf.IntEncoding). */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
