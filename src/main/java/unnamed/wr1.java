/*
 * Parcelable value carrying a version, an optional binder, a connectionInfo value and two
 * booleans. writeToParcel lays them out through CharClassifier as numbered fields 1 to 5 inside
 * one outer header, and CREATOR reads them back. equals compares connectionInfo and the interfaces
 * obtained from the two binders, and ignores version and both flags.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class wr1 extends u0 {
    public static final Parcelable.Creator<wr1> CREATOR = new ActivityResultCreator(29);
    public final IBinder accountAccessorBinder;
    public final xq connectionInfo;
    public final boolean isStarted;
    public final boolean useSavedDefault;
    public final int version;

    public wr1(int version, IBinder accountAccessorBinder, xq connectionInfo, boolean useSavedDefault, boolean isStarted) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.connectionInfo = connectionInfo;
        this.useSavedDefault = useSavedDefault;
        this.isStarted = isStarted;
    }

    @Override
    public final boolean equals(Object obj) {
        rd0 accountAccessor;
        if (obj != null) {
            // A null argument is unequal, and the same reference is equal without further checks.
            if (this != obj) {
                if (!(obj instanceof wr1)) {
                    return false;
                }
                wr1 other = (wr1) obj;
                if (!this.connectionInfo.equals(other.connectionInfo)) {
                    return false;
                }
                IBinder iBinder = this.accountAccessorBinder;
                rd0 otherAccessor = null;
                // Each binder is turned into its interface the same way. If queryLocalInterface
                // finds an object for the IAccountAccessor descriptor, that in-process object is
                // used; otherwise a new AccountAccessorProxy wraps it. A null binder stays null.
                if (iBinder == null) {
                    accountAccessor = null;
                } else {
                    int i = GmsConstants.VERSION;
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    accountAccessor = queryLocalInterface instanceof rd0 ? (rd0) queryLocalInterface : new AccountAccessorProxy(iBinder);
                }
                IBinder otherBinder = other.accountAccessorBinder;
                if (otherBinder != null) {
                    int i = GmsConstants.VERSION;
                    IInterface otherInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    otherAccessor = otherInterface instanceof rd0 ? (rd0) otherInterface : new AccountAccessorProxy(otherBinder);
                }
                // The converted objects, not the raw binders, are compared through
                // AnimationUtil.areEqual.
                if (!AnimationUtil.areEqual(accountAccessor, otherAccessor)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = CharClassifier.beginHeader(parcel, 20293);
        // Each int field gets a header with its field number and a size of 4 before the value, and
        // booleans are written as 1 or 0.
        CharClassifier.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        IBinder iBinder = this.accountAccessorBinder;
        // A null binder writes no field 2 at all, rather than an empty entry.
        if (iBinder != null) {
            int beginHeader2 = CharClassifier.beginHeader(parcel, 2);
            parcel.writeStrongBinder(iBinder);
            CharClassifier.finishHeader(parcel, beginHeader2);
        }
        CharClassifier.writeParcelable(parcel, 3, this.connectionInfo, i);
        CharClassifier.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.useSavedDefault ? 1 : 0);
        CharClassifier.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.isStarted ? 1 : 0);
        // Closes the outer header opened at the start, after all the fields have been written.
        CharClassifier.finishHeader(parcel, beginHeader);
    }
}
