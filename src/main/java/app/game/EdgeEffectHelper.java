/*
 * Gives EdgeEffectCompat's API 14 path access to android.widget.EdgeEffect. Each method casts the
 * untyped object to EdgeEffect and calls the matching method; onPull2 and onRelease2 supply their
 * own return values.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

class EdgeEffectHelper {
	public static Object create(final Context context) {
		return new EdgeEffect(context);
	}

	public static void setSize2(final Object edgeEffect, final int width,
			final int height) {
		((EdgeEffect) edgeEffect).setSize(width, height);
	}

	public static boolean isFinished4(final Object edgeEffect) {
		return ((EdgeEffect) edgeEffect).isFinished();
	}

	public static void finish2(final Object edgeEffect) {
		((EdgeEffect) edgeEffect).finish();
	}

	public static boolean onPull2(final Object edgeEffect,
			final float deltaDistance) {
		((EdgeEffect) edgeEffect).onPull(deltaDistance);
		// Always reports true after passing the pull distance on.
		return true;
	}

	public static boolean onRelease2(final Object edgeEffect) {
		((EdgeEffect) edgeEffect).onRelease();
		// Returns whether the effect is finished once it has been released.
		return ((EdgeEffect) edgeEffect).isFinished();
	}

	public static boolean draw2(final Object edgeEffect, final Canvas canvas) {
		return ((EdgeEffect) edgeEffect).draw(canvas);
	}
}
