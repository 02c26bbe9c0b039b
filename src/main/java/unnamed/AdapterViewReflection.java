/*
 * Resolves three hidden list-view methods by reflection once, when the class first loads, and
 * publishes them as static fields along with a flag. Callers read reflectionAvailable to learn
 * whether all three lookups succeeded before invoking any of them.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AdapterViewReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    /**
     * True only when every lookup in the static block completed. A method found before a failing
     * lookup is still stored, so a single field may be non-null while this is false.
     */
    public static final boolean reflectionAvailable;

    static {
        Method pos = null, pos1 = null, pos2 = null;
        boolean available = false;
        try {
            pos1 = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
            pos1.setAccessible(true);

            pos2 = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            pos2.setAccessible(true);

            pos = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
            pos.setAccessible(true);

            available = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        setNextSelectedPositionIntMethod = pos;
        setSelectedPositionIntMethod = pos2;
        positionSelectorMethod = pos1;
        reflectionAvailable = available;
    }
}
