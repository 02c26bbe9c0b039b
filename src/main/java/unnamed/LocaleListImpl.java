package unnamed;

import android.os.LocaleList;

/**
 * The platform LocaleList inside an AppLocaleList (androidx LocaleListCompat's platform wrapper):
 * equality and hashing follow the wrapped list.
 */
public final class LocaleListImpl {
    public final LocaleList list;

    public LocaleListImpl(LocaleList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LocaleListImpl && this.list.equals(((LocaleListImpl) other).list);
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }
}
