/*
 * Rebuilds ActivityResult or AmountPaise objects from a Parcel, reading fields in the order the
 * writer must have used.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators, by kind: 0 ActivityResult (result code, presence flag, then the data
 * intent), 5 AmountPaise (one long).
 */
public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                int resultCode = parcel.readInt();
                // An int flag comes before the intent: 0 means no intent was written and data
                // stays null.
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                // The constructor takes data first and the result code second, the reverse of the
                // read order.
                return new ActivityResult(data, resultCode);
            }
            // Every kind other than 0 reads an AmountPaise, not only kind 5.
            default:
                return new AmountPaise(parcel.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ActivityResult[size];
            default:
                return new AmountPaise[size];
        }
    }
}
