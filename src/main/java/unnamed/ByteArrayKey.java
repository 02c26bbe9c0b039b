/*
 * Wraps a byte array as a key, copying it on construction, with equality and hashing by content
 * and an ordering that compares lengths first and only then bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public int compareTo(Object object) {
        // Casting a non-ByteArrayKey throws ClassCastException. A shorter array always sorts
        // first. Equal lengths compare bytes as signed values, so 0x80 (-128) sorts before 0x7F
        // (127).
        ByteArrayKey o = (ByteArrayKey) object;
        if (bytes.length != o.bytes.length) {
            return bytes.length - o.bytes.length;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != o.bytes[i]) {
                return bytes[i] - o.bytes[i];
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteArrayKey)) {
            return false;
        }
        return Arrays.equals(bytes, ((ByteArrayKey) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return ByteUtil.toHex(bytes);
    }
}
