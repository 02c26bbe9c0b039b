/*
 * Plain holder; DialogHost swaps whole instances rather than editing the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The items a bottom sheet shows; a new one is empty. */
public final class DialogContent {
    public final List items = new ArrayList();
}
