/*
 * Plain declaration for compiling dead code: the support library's parcel creator callbacks
 * interface, which ViewPagerStateCreator in app.game implements.
 * Nothing in the game creates or runs it. Written for this project.
 */
package android.support.v4.os;

import android.os.Parcel;

public interface ParcelableCompatCreatorCallbacks<T> {
	T createFromParcel(Parcel source, ClassLoader loader);

	T[] newArray(int size);
}
