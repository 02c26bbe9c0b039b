/*
 * Binder interface type whose descriptor is the stored name with every '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
