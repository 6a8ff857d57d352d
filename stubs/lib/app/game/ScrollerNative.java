/*
 * Plain declaration for compiling dead code: the support-library helper that the ScrollerCompat in app.game calls.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.content.Context;
import android.view.animation.Interpolator;

class ScrollerNative {
	/**
	 * Gives null where the support library creates an OverScroller, and the queries below answer
	 * fixed values.
	 */
	static Object create(Context context, Interpolator interpolator) {
		return null;
	}

	static int getCurrX(Object scroller) {
		return 0;
	}

	static int getCurrY(Object scroller) {
		return 0;
	}

	static int getFinalX(Object scroller) {
		return 0;
	}

	static int getFinalY(Object scroller) {
		return 0;
	}

	static boolean isFinished(Object scroller) {
		return true;
	}

	static boolean computeScrollOffset(Object scroller) {
		return false;
	}

	static void startScroll(Object scroller, int startX, int startY, int dx, int dy, int duration) {
	}

	static void abortAnimation(Object scroller) {
	}
}
