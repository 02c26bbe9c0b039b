/*
 * A continuation frame that stores a resumed result, sets the sign bit of state, and re-enters the
 * parent's execute with itself.
 */
package unnamed;

public final class ResumableCall extends ContinuationFrame {
   public int state;
   public Object value;
   public final SuspendingOperation parent;

   public ResumableCall(SuspendingOperation parent, ContinuationFrame completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object resume(Object result) {
      this.value = result;
      this.state |= Integer.MIN_VALUE;
      return this.parent.execute(null, this);
   }
}
