/*
 * Declares an abstract reader for a tagged wire encoding alongside a ChaCha-style stream cipher
 * that turns a nonce and block counter into keystream blocks. crypt checks the nonce length
 * against getBytesUntilLimit, then XORs the input with one 64-byte keystream block per counter
 * value, starting at blockCounter. keystreamBlock gets the initial block words from the subclass
 * through chachaBlock and the mixing rounds from ChaChaState.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

/** Wire-encoding reader operations together with the ChaCha keystream base. */
public abstract class ChaChaCipher {
  /**
   * Keystream bytes per block, which is sixteen 32-bit words.
   */
  private static final int BLOCK_SIZE = 64;

  /**
   * Counter used for the first block in crypt; block i uses blockCounter + i.
   */
  public int blockCounter;

  public Object cursor;

  public abstract String readStringRequireUtf8();

  public abstract int readEnum();

  public abstract int readSFixed32();

  public abstract long readSFixed64();

  public abstract void popLimit(int oldLimit) throws ParseException2;

  public abstract int[] chachaBlock(int[] input, int roundCount);

  public abstract int getLastTag();

  public abstract boolean isAtEnd();

  public abstract int getBytesUntilLimit();

  public abstract void setSizeLimit(int limit);

  public abstract int pushLimit(int byteLimit) throws ParseException2;

  /**
   * Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2; for example, 3 gives 1 ^ -1 = -2.
   */
  public static int decodeZigzag32(int n) {
    return (n >>> 1) ^ -(n & 1);
  }

  /**
   * Same zigzag mapping, applied to 64-bit values.
   */
  public static long decodeZigzag64(long n) {
    return (n >>> 1) ^ -(n & 1);
  }

  public abstract boolean readBool();

  public abstract ListBase readMessage();

  public abstract double readDouble();

  public abstract int readInt32();

  public abstract int readUInt32();

  public abstract long readInt64();

  public abstract float readFloat();

  public abstract long readUInt64();

  public abstract long readFixed64Raw();

  public abstract int readFixed32();

  public abstract long readFixed64();

  public abstract int readSInt32();

  public abstract long readSInt64();

  public abstract String readString();

  public static ArrayCodedInput newCodedInput(
          byte[] buf, int off, int len, boolean isAliased) {
    ArrayCodedInput result = new ArrayCodedInput(buf, off, len, isAliased);
    // If setting the limit to the whole slice fails, the parse error is rethrown wrapped in an
    // IllegalArgumentException.
    try {
      result.pushLimit(len);
    } catch (ParseException2 ex) {
      throw new IllegalArgumentException(ex);
    }
    return result;
  }

  public ByteBuffer keystreamBlock(int counter, byte[] nonce) {
    int[] stateWords = ChaChaState.toIntArray(nonce);
    int[] block = chachaBlock(stateWords, counter);
    // The rounds run on a copy so that the original words remain available to be added back.
    int[] working = block.clone();
    ChaChaState.applyRounds(working);
    // The word-wise sum wraps modulo 2^32, as Java int addition does.
    for (int i = 0; i < block.length; i++) {
      block[i] += working[i];
    }
    ByteBuffer out = ByteBuffer.allocate(BLOCK_SIZE).order(ByteOrder.LITTLE_ENDIAN);
    // Only the first 16 words are written, as little-endian bytes.
    out.asIntBuffer().put(block, 0, BLOCK_SIZE / 4);
    return out;
  }

  public void crypt(byte[] nonce, ByteBuffer output, ByteBuffer input)
          throws GeneralSecurityException {
    // The nonce must be exactly getBytesUntilLimit() bytes long; otherwise nothing is written.
    if (nonce.length != getBytesUntilLimit()) {
      throw new GeneralSecurityException(
              "The nonce length (in bytes) must be " + getBytesUntilLimit());
    }
    int inputSize = input.remaining();
    // One block per full 64 bytes plus one more: 100 bytes give 2 blocks of 64 and 36 bytes, while
    // 128 bytes give 3 blocks, the last covering 0 bytes.
    int numBlocks = inputSize / BLOCK_SIZE + 1;
    for (int i = 0; i < numBlocks; i++) {
      ByteBuffer keystream = keystreamBlock(blockCounter + i, nonce);

      if (i == numBlocks - 1) {
        // this is the last block
        int bytesInLastBlock = inputSize % BLOCK_SIZE;
        ByteBuffers.xor(output, input, keystream, bytesInLastBlock);
      } else {
        ByteBuffers.xor(output, input, keystream, BLOCK_SIZE);
      }
    }
  }
}
