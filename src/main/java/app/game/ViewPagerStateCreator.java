package app.game;

import android.os.Parcel;
import android.support.v4.view.ViewPager;

import app.game.ufe73;

/**
 * Creates ViewPager saved states from a parcel, and empty arrays of them by size.
 */
public final class ViewPagerStateCreator implements ufe73 {
    @Override
    public Object ˊ(Parcel source, ClassLoader loader) {
        return new ViewPager.SavedState(source, loader);
    }

    @Override
    public Object[] ˊ(int size) {
        return new ViewPager.SavedState[size];
    }
}
