/*
 * Builds a 22-character URL-safe identifier from a random UUID. It forces fixed high bits into the
 * first byte, then Base64-encodes and truncates the result.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {
    public static final byte nibbleMask;
    public static final byte versionBits;

    static {
        // The parsed results are discarded; the fields are assigned the same values, 112 and 15,
        // directly.
        Byte.parseByte("01110000", 2);
        versionBits = (byte) 112;
        Byte.parseByte("00001111", 2);
        nibbleMask = (byte) 15;
    }

    public static String generate() {
        UUID randomUUID = UUID.randomUUID();
        // Seventeen bytes hold the 16 UUID bytes plus one spare byte.
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // the first byte is copied to the spare last byte before its high bits are overwritten
        array[16] = array[0];
        // The low nibble of the original first byte is kept and bits 0x70 are set; for example,
        // 0xA5 becomes 0x05 | 0x70 = 0x75.
        array[0] = (byte) ((nibbleMask & array[16]) | versionBits);
        // Flags 11 are NO_PADDING | NO_WRAP | URL_SAFE. The 17 bytes (136 bits) encode to 23
        // characters, while 22 characters hold 132 bits, so the last 4 bits of the copied byte are
        // dropped.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
