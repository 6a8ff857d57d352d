/*
 * Wraps a platform edge effect behind an implementation chosen once, by SDK level, when the class
 * loads. On API 14 and later every call goes through EdgeEffectHelper to a real EdgeEffect.
 * Earlier levels get a stub that holds nothing and does nothing. Each instance keeps its effect
 * only as an Object, so the EdgeEffect type appears solely in EdgeEffectHelper, which is reached
 * only on API 14 or later.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

public class EdgeEffectCompat {
	public EdgeEffectCompat(Context context) {
		// With the stub, create returns null, so edgeEffect stays null; the stub's methods never
		// use it.
		edgeEffect = impl.create(context);
	}

	public void setSize(int width, int height) {
		impl.setSize(edgeEffect, width, height);
	}

	public boolean isFinished() {
		return impl.isFinished(edgeEffect);
	}

	public void finish() {
		impl.finish(edgeEffect);
	}

	public boolean onPull(float deltaDistance) {
		return impl.onPull(edgeEffect, deltaDistance);
	}

	public boolean onRelease() {
		return impl.onRelease(edgeEffect);
	}

	public boolean draw(Canvas canvas) {
		return impl.draw(edgeEffect, canvas);
	}

	// abstraction layer

	private Object edgeEffect;

	/**
	 * Each method takes the object returned by create, which is the per-instance state the shared
	 * implementation works on.
	 */
	interface EdgeEffectImpl {
		public Object create(Context context);
		public void setSize(Object edgeEffect, int width, int height);
		public boolean isFinished(Object edgeEffect);
		public void finish(Object edgeEffect);
		public boolean onPull(Object edgeEffect, float deltaDistance);
		public boolean onRelease(Object edgeEffect);
		public boolean draw(Object edgeEffect, Canvas canvas);
	}

	/**
	 * Stands in for a missing effect: isFinished is always true, and onPull, onRelease and draw
	 * always return false.
	 */
	static class EdgeEffectStub implements EdgeEffectImpl {
		public Object create(Context context) {
			return null;
		}

		public void setSize(Object edgeEffect, int width, int height) {
		}

		public boolean isFinished(Object edgeEffect) {
			return true;
		}

		public void finish(Object edgeEffect) {
		}

		public boolean onPull(Object edgeEffect, float deltaDistance) {
			return false;
		}

		public boolean onRelease(Object edgeEffect) {
			return false;
		}

		public boolean draw(Object edgeEffect, Canvas canvas) {
			return false;
		}
	}

	/**
	 * Forwards each call to EdgeEffectHelper, which casts the object to EdgeEffect.
	 */
	static class EdgeEffectApi14 implements EdgeEffectImpl {
		public Object create(Context context) {
			return EdgeEffectHelper.create(context);
		}

		public void setSize(Object edgeEffect, int width, int height) {
			EdgeEffectHelper.setSize2(edgeEffect, width, height);
		}

		public boolean isFinished(Object edgeEffect) {
			return EdgeEffectHelper.isFinished4(edgeEffect);
		}

		public void finish(Object edgeEffect) {
			EdgeEffectHelper.finish2(edgeEffect);
		}

		public boolean onPull(Object edgeEffect, float deltaDistance) {
			return EdgeEffectHelper.onPull2(edgeEffect, deltaDistance);
		}

		public boolean onRelease(Object edgeEffect) {
			return EdgeEffectHelper.onRelease2(edgeEffect);
		}

		public boolean draw(Object edgeEffect, Canvas canvas) {
			return EdgeEffectHelper.draw2(edgeEffect, canvas);
		}
	}

	/**
	 * Static and shared by every instance; the static block sets it once before any constructor
	 * runs.
	 */
	private static EdgeEffectImpl impl;

	static {
		final int version = Build.VERSION.SDK_INT;
		if (version >= 14) {
			impl = new EdgeEffectApi14();
		} else {
			impl = new EdgeEffectStub();
		}
	}
}
