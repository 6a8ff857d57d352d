/*
 * Plain declaration, written for this project, of the members of this support-library (v4) class
 * that the support-library helpers in app.game call. Nothing in the game creates or runs it; it
 * only has to compile.
 */
package android.support.v4.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * A plain View here; the library's SwipeRefreshLayout is a ViewGroup that holds the child being
 * refreshed.
 */
public class SwipeRefreshLayout extends View {
	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public static void resetCurrentTargetOffsetTop(SwipeRefreshLayout layout) {
	}

	public static void markReturningToStart(SwipeRefreshLayout layout) {
	}

	public static void animateOffsetToStartPosition(SwipeRefreshLayout layout, int offset, boolean requiresUpdate) {
	}

	public static int getCurrentTargetOffsetTop(SwipeRefreshLayout layout) {
		return 0;
	}

	public static boolean requiresOffsetUpdate(SwipeRefreshLayout layout) {
		return false;
	}

	public class BaseAnimationListener implements Animation.AnimationListener {
		public BaseAnimationListener(byte unused) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}
}
