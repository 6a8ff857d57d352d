/*
 * Static helpers forwarding scroll checks and accessibility delegate setup straight to the View.
 */
package app.game;

import android.view.View;

class ViewScrollCompat {
	public static boolean canScrollVertically(View view, int direction) {
		return view.canScrollVertically(direction);
	}

	public static boolean canScrollHorizontally(View view, int direction) {
		return view.canScrollHorizontally(direction);
	}

	public static void setAccessibilityDelegate(View view, Object delegate) {
		// A delegate that is not a View.AccessibilityDelegate fails the cast with
		// ClassCastException.
		view.setAccessibilityDelegate((View.AccessibilityDelegate) delegate);
	}
}
