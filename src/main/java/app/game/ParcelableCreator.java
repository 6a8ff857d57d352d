/*
 * Adapts a ParcelCreator to Android's ClassLoaderCreator by forwarding every call to the wrapped
 * source. The loader-less createFromParcel passes a null class loader, so both unparceling paths
 * go through the single two-argument method.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    private final ParcelCreator<T> source;

    public ParcelableCreator(ParcelCreator<T> parcelCreator) {
        this.source = parcelCreator;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        return this.source.createFromParcel(parcel, null);
    }

    @Override
    public T createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return this.source.createFromParcel(parcel, classLoader);
    }

    @Override
    public T[] newArray(int size) {
        return this.source.newArray(size);
    }
}
