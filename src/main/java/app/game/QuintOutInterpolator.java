/*
 * Quintic ease-out curve f(t) = (t - 1)^5 + 1. It maps 0 to 0 and 1 to 1, and at 0.5 gives
 * 0.96875, so most movement happens early.
 */
package app.game;

import android.view.animation.Interpolator;

final class QuintOutInterpolator implements Interpolator {

	@Override
	public final float getInterpolation(float input) {
		input -= 1;
		return input * input * input * input * input + 1;
	}
}
