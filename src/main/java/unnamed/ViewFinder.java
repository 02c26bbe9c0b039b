/*
 * Looks up a view by id among a root's direct children and their subtrees. Every alias method
 * below only delegates to findChildViewById, so a change to that one search reaches every caller
 * at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a child view by id inside a bound root, as viewbinding's
 * {@code ViewBindings.findChildViewById} does: only the root's direct children are searched
 * (each with {@code findViewById}), so the root itself never matches. A root that is not a
 * ViewGroup has no children and yields null. The binders check the result for null and report
 * the missing id themselves. The method names are the ones the callers use; all do the same lookup.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // instanceof is also false for null, so a null root returns null instead of throwing.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // findViewById also tests the child itself, so the first child in index order whose
            // subtree holds the id wins. T is inferred from the caller's target type, so a view of
            // the wrong class fails with a ClassCastException at the caller, not here.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
