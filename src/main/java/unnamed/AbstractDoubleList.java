/*
 * Random-access list base that requires subclasses to implement adding a primitive double.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractList2 implements RandomAccess, ListMarker {
   public abstract void addDouble(double value);
}
