package unnamed;

import androidx.core.internal.view.SupportMenu;

/** A support menu. */
public interface ItemSource extends SupportMenu {
}
