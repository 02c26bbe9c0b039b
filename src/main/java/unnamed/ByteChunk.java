/*
 * Pairs an integer id with a byte array; both fields are set once in the constructor.
 */
package unnamed;

public final class ByteChunk {
   public final int id;
   public final byte[] data;

   public ByteChunk(int id, byte[] data) {
      super();
      this.id = id;
      this.data = data;
   }
}
