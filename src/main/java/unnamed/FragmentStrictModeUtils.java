/*
 * Reports an attempt to reuse a fragment under a previous ID. reportFragmentReuse builds a
 * StrictViolation whose message names both, and logs it under the FragmentManager tag when
 * isLoggingEnabled(3) allows. It then walks the fragment's parent chain, which ends by returning
 * the fixed DEFAULT policy.
 */
package unnamed;

import android.util.Log;

public abstract class FragmentStrictModeUtils {
    public static final StrictPolicy defaultResult = StrictPolicy.DEFAULT;

    public static StrictPolicy dispatchToParents(HostedFragment fragment) {
        // Follows parentFragment links until it reaches null; whatever the chain holds, the return
        // value is always defaultResult.
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentManager();
            }
            fragment = fragment.parentFragment;
        }
        return defaultResult;
    }

    public static void logStrictModeViolation(StrictViolation violation) {
        if (FragmentManagerCore.isLoggingEnabled(3)) {
            String type = violation.fragment.getClass().getName();
            Log.d("FragmentManager", "StrictMode violation in ".concat(type), violation);
        }
    }

    public static final void reportFragmentReuse(HostedFragment fragment, String previousId) {
        fragment.getClass();
        previousId.getClass();
        StrictViolation violation = new StrictViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
        logStrictModeViolation(violation);
        dispatchToParents(fragment);
    }
}
