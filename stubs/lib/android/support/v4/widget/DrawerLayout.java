/*
 * Plain declaration, written for this project, of the members of this support-library (v4) class
 * that the support-library helpers in app.game call. Nothing in the game creates or runs it; it
 * only has to compile.
 */
package android.support.v4.widget;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import app.game.DelayedTask;

public class DrawerLayout extends ViewGroup {
	public boolean childrenCanceledTouch;

	public DrawerLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	/**
	 * Always null here; the library returns the child drawer with that gravity.
	 */
	public View findDrawerWithGravity(int gravity) {
		return null;
	}

	/**
	 * Always 0, LOCK_MODE_UNLOCKED, whereas the library reports the drawer's actual lock mode.
	 */
	public int getDrawerLockMode(View drawerView) {
		return 0;
	}

	/** The drawer's drag callback. */
	public static class ViewDragCallback {
		public DrawerLayout drawerLayout;
		public DelayedTask dragger;
		public int absGravity;

		public void closeOtherDrawer() {
		}
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		public boolean isPeeking;

		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	public static class SavedState extends View.BaseSavedState {
		public SavedState(Parcel source) {
			super(source);
		}
	}
}
