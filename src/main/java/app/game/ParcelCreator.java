/*
 * Declares how to rebuild a value from a Parcel using a class loader.
 */
package app.game;

import android.os.Parcel;

public interface ParcelCreator<T> {
	public T createFromParcel( Parcel source, ClassLoader loader );
	
	public T[] newArray( int size );
}
