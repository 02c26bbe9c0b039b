package unnamed;

import java.util.Arrays;

/**
 * Keeps the first 25 bytes as the base value and the full array separately.
 */
public final class FixedBytes extends ByteArrayValue {

    /**
     * Arrays shorter than 25 are zero-padded in the base value. toByteArray returns params itself.
     */
    public FixedBytes(byte[] params) {
        super(Arrays.copyOfRange(params, 0, 25));
        this.bytes = params;
    }

    @Override
    public final byte[] toByteArray() {
        return bytes;
    }

    public final byte[] bytes;

}
