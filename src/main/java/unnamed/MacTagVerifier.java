/*
 * Computes and checks fixed-length message authentication tags through a ByteProcessor, rejecting
 * tag sizes under 10 bytes.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class MacTagVerifier implements MessageAuthenticator {
    public final ByteProcessor cipher;
    public final int tagSize;

    public MacTagVerifier(ByteProcessor cipher, int tagSize) throws InvalidAlgorithmParameterException {
        this.cipher = cipher;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        } else {
            // computes one tag up front so an unsupported size fails here
            cipher.process(tagSize, new byte[0]);
        }
    }

    @Override
    public final void verify(byte[] tag, byte[] data) {
        // MessageDigest.isEqual does not stop at the first differing byte; a tag of a different
        // length also ends in Requirements.fail.
        if (MessageDigest.isEqual(this.compute(data), tag)) {
            return;
        }
        Requirements.fail("invalid MAC");
    }

    @Override
    public final byte[] compute(byte[] data) {
        return this.cipher.process(this.tagSize, data);
    }
}
