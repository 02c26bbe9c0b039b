/*
 * Saves a view's checked flag alongside its superclass state, writing it as one byte after super's
 * data. The Parcel constructor reads it back in that same order, and any nonzero byte means
 * checked.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<CheckedSavedState> CREATOR = new ActivityResultCreator(19);
   public final boolean checked;

   public CheckedSavedState(Parcel parcel) {
      super(parcel);
      boolean value;
      if (parcel.readByte() != 0) {
         value = true;
      } else {
         value = false;
      }

      this.checked = value;
   }

   public CheckedSavedState(Parcelable superState, boolean checked) {
      super(superState);
      this.checked = checked;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeByte((byte)(this.checked ? 1 : 0));
   }
}
