/*
 * Pairs a result with its source frame so both travel through one handler call.
 */
package unnamed;

/** A decoded barcode together with the camera frame it was read from. */
public final class DecodeEnvelope {
    public final DecodedResult result;
    public final PreviewFrame frame;

    public DecodeEnvelope(DecodedResult result, PreviewFrame frame) {
        this.result = result;
        this.frame = frame;
    }
}
