/*
 * Runnable that acts on an AuthActivity in one of two ways, chosen by mode. Mode 0 clears the
 * frame container's top margin and passes the top and bottom of the scroll view's root window
 * insets to adjustLayoutForInsets. Any other mode calls applyTheme. Each read of the activity's
 * binding throws if the binding has not been set yet.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import talrotor.recharge.AuthActivity;

import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsAdjuster implements Runnable {
    public final int mode;
    public final AuthActivity activity;

    public InsetsAdjuster(AuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AuthActivity activity = this.activity;
        switch (mode) {
            case 0:
                AuthBinding layoutBindings = activity.binding;
                // A null binding makes this call throw an uninitialized-property exception, so the
                // lines below run only when a binding exists.
                if (layoutBindings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = layoutBindings.frameContainer.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                // Layout params of any other type skip this whole step, including the inset
                // adjustment below.
                if (marginLayoutParams != null) {
                    // Layout params are reassigned only when the margin was non-zero, which avoids
                    // requesting a layout when nothing changed.
                    if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        AuthBinding layoutBindings2 = activity.binding;
                        if (layoutBindings2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        layoutBindings2.frameContainer.setLayoutParams(marginLayoutParams);
                    }
                    AuthBinding layoutBindings2 = activity.binding;
                    if (layoutBindings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView scrollView = layoutBindings2.scrollView;
                    WeakHashMap weakHashMap = ViewTagStore.tags;
                    // Root window insets are null while the scroll view is not attached to a
                    // window, and in that case no adjustment is made.
                    WindowInsetsCompat weakReferenceCompat = ViewCompat.getRootWindowInsets(scrollView);
                    if (weakReferenceCompat != null) {
                        Insets f = weakReferenceCompat.getInsets(519);
                        if (f != null) {
                            activity.adjustLayoutForInsets(f.top, f.bottom);
                        }
                    }
                }
                return;
            default:
                int flags = AuthActivity.DEFAULT_FLAGS;
                activity.applyTheme();
                return;
        }
    }
}
