/*
 * Static helpers that each forward directly to the matching View method for posting invalidations,
 * posting animation callbacks, and reading or setting accessibility importance, with no checks.
 */
package app.game;

import android.view.View;
import android.view.ViewParent;

class ViewPostCompat {
	public static void postInvalidateOnAnimation(View view) {
		view.postInvalidateOnAnimation();
	}

	/**
	 * l, t, r, b give the left, top, right and bottom edges of the area to redraw.
	 */
	public static void postInvalidateRect(View view, int l, int t, int r, int b) {
		view.postInvalidate(l, t, r, b);
	}

	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}

	public static int getImportantForAccessibility(View view) {
		return view.getImportantForAccessibility();
	}

	public static void setImportantForAccessibility(View view, int mode) {
		view.setImportantForAccessibility(mode);
	}

	public static ViewParent getParentForAccessibility(View view) {
		return view.getParentForAccessibility();
	}
}
