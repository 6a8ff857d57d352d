/*
 * Eases animation progress as (v-1)^5+1: fast start, slow finish; 0.5 gives 0.96875.
 */
package app.game;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float v) {
		return ((v-1) * (v-1) * (v-1) * (v-1) * (v-1) + 1);
	}
}
