/*
 * Parcelable creator callbacks for the Android parcel framework: they rebuild a
 * ViewPager.SavedState from a parcel with the supplied class loader and allocate arrays of it.
 */
package app.game;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;
import android.support.v4.view.ViewPager;

public final class ViewPagerStateCreator implements ParcelableCompatCreatorCallbacks<ViewPager.SavedState> {
    @Override
    public ViewPager.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ViewPager.SavedState(source, loader);
    }

    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
