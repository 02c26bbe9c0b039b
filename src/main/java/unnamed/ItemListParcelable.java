/*
 * Writes a version number and a list into a Parcel as numbered fields inside an object header,
 * which is opened first and closed last with its saved position; CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ActivityResultCreator(21);
    public final int version;
    public List items;

    public ItemListParcelable(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int headerPosition = CommonUtils.beginObjectHeader(p, 20293);
        // Field 1 is declared with size 4, the byte width of the int written next.
        CommonUtils.writeHeader(p, 1, 4);
        p.writeInt(this.version);
        CommonUtils.writeList(p, 2, this.items);
        CommonUtils.finishObjectHeader(p, headerPosition);
    }

}
