/*
 * Immutable Parcelable amount in paise. Equality and hash depend only on the long value,
 * writeToParcel writes only that long, and CREATOR is an ActivityResultCreator built with 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AmountPaise implements Parcelable {
    public static final Parcelable.Creator<AmountPaise> CREATOR =
            new ActivityResultCreator(5);
    public final long paise;

    public AmountPaise(long paise) {
        this.paise = paise;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AmountPaise)) {
            return false;
        }
        AmountPaise amountPaise = (AmountPaise) other;
        return this.paise == amountPaise.paise;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 + Long.hashCode(paise), so an amount of 5
        // paise hashes to 36.
        return Arrays.hashCode(new Object[] {Long.valueOf(this.paise)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.paise);
    }
}
