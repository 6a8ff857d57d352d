/*
 * Plain declaration for compiling dead code: the members of this support-library (v4) class that
 * the decompiled support-library clones in app.game call, under the names the code writes. Nothing
 * in the game creates or runs it. Written for this project.
 */
package android.support.v4.widget;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import app.game.DelayedTask;

public class DrawerLayout extends ViewGroup {
	public boolean ˏ;

	public DrawerLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	public View ˊ(int gravity) {
		return null;
	}

	public int ˊ(View drawerView) {
		return 0;
	}

	/** The drawer's drag callback. */
	public static class If {
		public DrawerLayout this$0;
		public DelayedTask ˋ;
		public int ˊ;

		public void ˊ() {
		}
	}

	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		public boolean ˎ;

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
