/*
 * Supplies a value by providerId, getting the Context from contextProvider on each call. Id 0
 * returns the package name. Any other id returns a new DatabaseHelper for the
 * "com.google.android.datatransport.events" database at DatabaseHelper.DATABASE_VERSION, so each
 * get() builds a fresh helper.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory implements x40 {
    public final int providerId;
    public final ContextProvider contextProvider;

    public ProviderFactory(ContextProvider contextProvider, int i) {
        this.providerId = i;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                String packageName = ((Context) this.contextProvider.get()).getPackageName();
                // A null package name raises an NPE with this message rather than returning null.
                if (packageName == null) {
                    Intrinsics.throwJavaNpe("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                Context context = (Context) this.contextProvider.get();
                return new DatabaseHelper(Integer.valueOf(DatabaseHelper.DATABASE_VERSION), context, "com.google.android.datatransport.events");
        }
    }
}
