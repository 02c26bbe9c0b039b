/*
 * Holds an Element together with its int index in final fields.
 */
package unnamed;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(Element value, int index) {
      this.value = value;
      this.index = index;
   }
}
