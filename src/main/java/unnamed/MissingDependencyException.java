/*
 * Unchecked exception that names the missing Feature; getMessage builds "Missing " plus that
 * feature's string form on each call, giving "Missing null" when it is null.
 */
package unnamed;

public final class MissingDependencyException extends UnsupportedOperationException {
   public final Feature dependency;

   public MissingDependencyException(Feature dependency) {
      super();
      this.dependency = dependency;
   }

   @Override
   public final String getMessage() {
      StringBuilder message = new StringBuilder("Missing ");
      message.append(this.dependency);
      return message.toString();
   }
}
