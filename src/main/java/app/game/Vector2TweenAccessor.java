/*
 * Lets the tween engine animate a Vector2's x, y or both, using type ids 1, 2 and 3.
 */
package app.game;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public final class Vector2TweenAccessor implements TweenAccessor<Vector2> {
	
	/**
	 * These ids are private, so callers pass the raw numbers; 3 here means both axes, not SCALE_XY
	 * as in SpriteTweenAccessor.
	 */
	private static final int X = 1;
	private static final int Y = 2;
	private static final int XY = 3;
	
	@Override
	public final int getValues(final Vector2 target, final int tweenType, final float[] returnValues)
	{
		switch (tweenType)
		{
		case X:
			returnValues[0] = target.x;
			return 1;
		case Y:
			returnValues[0] = target.y;
			return 1;
		case XY:
			returnValues[0] = target.x;
			returnValues[1] = target.y;
			return 2;
		default:
			// Unknown types report zero values rather than throwing, and setValues leaves the
			// vector unchanged for them.
			return 0;
		}
	}
	
	@Override
	public final void setValues(final Vector2 target, final int tweenType, final float[] newValues)
	{
		switch (tweenType)
		{
		case X:
			target.set(newValues[0], target.y);
			break;
		case Y:
			target.set(target.x, newValues[0]);
			break;
		case XY:
			target.set(newValues[0], newValues[1]);
		}
	}
}
