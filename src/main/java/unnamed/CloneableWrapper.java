/*
 * Wraps a Payload and exposes it through getPayload. clone is implemented by delegating to copy().
 */
package unnamed;

public final class CloneableWrapper extends Wrapper implements Copyable {
   @Override
   public final Payload getPayload() {
      return this.payload;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public CloneableWrapper(Payload payload) {
      super(payload);
   }
}
