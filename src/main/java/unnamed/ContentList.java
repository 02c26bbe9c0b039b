/*
 * Abstract random-access list whose subclasses implement setting an expanded state.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ContentList extends AbstractList2 implements RandomAccess, ListMarker {
  public abstract void setExpanded(boolean expanded);
}
