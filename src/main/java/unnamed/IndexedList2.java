/*
 * Random-access List whose slice(count) returns another list of this type.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList2 extends List, RandomAccess {
   IndexedList2 slice(int count);
}
