/*
 * Plain declaration for compiling dead code: the members of this support-library (v4) class that
 * the decompiled support-library clones in app.game call, under the names the code writes. Nothing
 * in the game creates or runs it. Written for this project.
 */
package android.support.v4.view;

import android.os.Parcel;
import android.view.View;

public class ViewPager {
	public int ˋ;

	public static void ˊ(ViewPager pager) {
	}

	public void ˊ(int item) {
	}

	public void setCurrentItem(int item) {
	}

	public static class SavedState extends View.BaseSavedState {
		public SavedState(Parcel source, ClassLoader loader) {
			super(source);
		}
	}
}
