/*
 * Overrides the extra-data hook so that it only calls getClass on the wrapped compat object, which
 * fails if that is null and adds nothing to the node info.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeProviderWrapperApi26 extends NodeProviderWrapper {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        compat.getClass();
    }

    public NodeProviderWrapperApi26(ContentInfoWrapper wrapper) {
        super(wrapper);
    }
}
