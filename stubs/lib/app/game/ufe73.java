/*
 * Plain declaration for compiling dead code: the parcel creator interface that the decompiled
 * ViewPagerStateCreator in app.game implements (its name as the code writes it).
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.os.Parcel;

public interface ufe73 {
	Object ˊ(Parcel source, ClassLoader loader);

	Object[] ˊ(int size);
}
