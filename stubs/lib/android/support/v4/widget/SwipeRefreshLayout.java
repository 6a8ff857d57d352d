/*
 * Plain declaration for compiling dead code: the members of this support-library (v4) class that
 * the decompiled support-library clones in app.game call, under the names the code writes. Nothing
 * in the game creates or runs it. Written for this project.
 */
package android.support.v4.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class SwipeRefreshLayout extends View {
	public SwipeRefreshLayout(Context context) {
		super(context);
	}

	public static void ʼ(SwipeRefreshLayout layout) {
	}

	public static void ʽ(SwipeRefreshLayout layout) {
	}

	public static void ˊ(SwipeRefreshLayout layout, int offset, boolean requiresUpdate) {
	}

	public static int ͺ(SwipeRefreshLayout layout) {
		return 0;
	}

	public static boolean ι(SwipeRefreshLayout layout) {
		return false;
	}

	public class if_ implements Animation.AnimationListener {
		public if_(byte unused) {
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
