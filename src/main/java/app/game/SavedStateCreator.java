package app.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;

/**
 * Parcelable.Creator that rebuilds DrawerLayout.SavedState objects from a Parcel and makes typed
 * arrays of the requested size for them.
 */
public final class SavedStateCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new DrawerLayout.SavedState(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new DrawerLayout.SavedState[size];
   }
}
