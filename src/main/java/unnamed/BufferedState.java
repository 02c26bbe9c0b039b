/*
 * Holds a mutable position next to the two ints passed to IntPair, plus a handler fixed at
 * construction.
 */
package unnamed;

   public final class BufferedState extends IntPair {
      public int position;
      public final Handler2 handler;

      public BufferedState(int bufferSize, int limit, Handler2 handler) {
         super(bufferSize, limit);
         this.handler = handler;
      }
   }
