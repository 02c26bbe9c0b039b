/*
 * Process-wide singleton that owns a TintManager. initialize creates the instance once and
 * registers six groups of drawable resource ids on the manager under the manager's lock;
 * getInstance calls it lazily, and getDrawable forwards to the manager while holding the instance
 * lock. applyTint does not use the singleton and sets a drawable's color filter from a TintInfo's
 * tint list and mode.
 */
package unnamed;

import talrotor.recharge.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class ResourceManager {

    public static ResourceManager instance;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public TintManager delegate;

    /**
     * getInstance and initialize both lock the ResourceManager class, so the nested call re-enters
     * the same monitor and two threads cannot create two instances.
     */
    public synchronized static ResourceManager getInstance() {
        if (instance == null) {
            initialize();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return TintManager.getPorterDuffColorFilter(color, mode);
    }

    /**
     * The null check is repeated because initialize is public and can be called directly; a second
     * call leaves the existing instance and its tint lists untouched.
     */
    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ResourceManager();
            instance.delegate = TintManager.newInstance();
            TintManager tintManager = instance.delegate;
            TintLists tintLists = new TintLists();
            tintLists.tint1Ids = new int[]{
                    R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha,
                    R.drawable.abc_ab_share_pack_mtrl_alpha};
            tintLists.tint2Ids = new int[]{
                    R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                    R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha,
                    R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha,
                    R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
            tintLists.tint3Ids = new int[]{
                    R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha,
                    R.drawable.abc_cab_background_top_mtrl_alpha,
                    R.drawable.abc_text_cursor_material,
                    R.drawable.abc_text_select_handle_left_mtrl_dark,
                    R.drawable.abc_text_select_handle_middle_mtrl_dark,
                    R.drawable.abc_text_select_handle_right_mtrl_dark};
            tintLists.tint4Ids = new int[]{
                    R.drawable.abc_popup_background_mtrl_mult,
                    R.drawable.abc_cab_background_internal_bg,
                    R.drawable.abc_menu_hardkey_panel_mtrl_mult};
            tintLists.tint5Ids = new int[]{
                    R.drawable.abc_tab_indicator_material,
                    R.drawable.abc_textfield_search_material};
            tintLists.tint6Ids = new int[]{
                    R.drawable.abc_btn_check_material,
                    R.drawable.abc_btn_radio_material,
                    2131230769,
                    2131230775};
            synchronized(tintManager) {
                tintManager.customTints = tintLists;
            }
        }
    }

    /**
     * state picks the color from the tint list, while stateList is the drawable's current state,
     * saved before mutate for the LayerDrawable refresh below.
     */
    public static void applyTint(Drawable drawable, TintInfo info, int[] state) {
        PorterDuff.Mode defaultMode = TintManager.DEFAULT_TINT_MODE;
        int[] stateList = drawable.getState();

        // If mutate returns a different object, the method logs and returns without tinting
        // anything.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }

        // Setting an empty state and then the saved one makes the layers receive a state change
        // even though the final state is unchanged.
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(stateList);
        }

        // Either flag installs a filter; with a tint mode but no tint list, colorList stays null
        // and the filter is set to null. The color is the list's color for state, or 0 when
        // nothing matches.
        if (info.hasTintList || info.hasTintMode) {
            ColorStateList colorList = null;
            if (info.hasTintList) {
                colorList = info.tintList;
            }

            PorterDuff.Mode mode = null;
            if (info.hasTintMode) {
                mode = info.tintMode;
            } else {
                mode = TintManager.DEFAULT_TINT_MODE;
            }
            drawable.setColorFilter((colorList == null || mode == null) ? null : TintManager.getPorterDuffColorFilter(colorList.getColorForState(state, 0), mode));
        } else {
            // Without tint data, any existing color filter is removed.
            drawable.clearColorFilter();
        }
    }

    /**
     * Synchronized on the instance, so lookups through the shared TintManager run one at a time.
     */
    public final synchronized Drawable getDrawable(Context context, int id) {
        return delegate.getDrawable(context, id);
    }
}
