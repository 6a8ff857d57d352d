/*
 * Plain declaration, written for this project, of the members of this support-library (v4) class
 * that the support-library helpers in app.game call. Nothing in the game creates or runs it; it
 * only has to compile.
 */
package android.support.v4.view;

import android.os.Parcel;
import android.view.View;

public class ViewPager {
	public int curItem;

	public static void setScrollStateIdle(ViewPager pager) {
	}

	public void populate(int newCurrentItem) {
	}

	/**
	 * Does nothing here; the library's ViewPager switches to that page.
	 */
	public void setCurrentItem(int item) {
	}

	public static class SavedState extends View.BaseSavedState {
		public SavedState(Parcel source, ClassLoader loader) {
			super(source);
		}
	}
}
