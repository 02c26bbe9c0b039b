/*
 * Carries an activity's result code together with its optional result Intent, and writes both into
 * a Parcel. The static CREATOR is the Parcelable entry point for reading an instance back from
 * that stream.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // Codes -1 and 0 print by name. Any other code prints as its number, so 5 gives
        // "resultCode=5".
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // A presence flag comes before the Intent, so a null data field is written as a single 0
        // and nothing more. A reader must consume the code, then the flag, then the Intent, in
        // this order.
        parcel.writeInt(intent != null ? 1 : 0);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
}
