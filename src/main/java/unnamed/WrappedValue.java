/*
 * Wraps a Job; clone returns copy(), and getDelegate returns the wrapped Job directly.
 */
package unnamed;

public final class WrappedValue extends Wrapper implements Copyable {
   public WrappedValue(Job job) {
      super(job);
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   @Override
   public final Job getDelegate() {
      return this.delegate;
   }
}
