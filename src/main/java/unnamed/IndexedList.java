/*
 * Abstract random-access list that adds positional removeAt and setAt operations.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IndexedList extends AbstractList2 implements RandomAccess, ListMarker {
   public abstract void removeAt(int index);

   public abstract void setAt(int index);
}
