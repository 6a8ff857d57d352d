/*
 * Lets the tween engine read and write a Sprite's position, centre, scale, opacity and rotation.
 * getValues copies the chosen properties into the float array and returns how many it filled.
 * setValues writes the same slots back in the same order, so each type must agree between the two
 * methods.
 */
package app.game;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public final class SpriteTweenAccessor implements TweenAccessor<Sprite> {
	
	public static final int XY 			= 0;
	public static final int X 			= 1;
	public static final int Y 			= 2;
	
	public static final int SCALE_XY 	= 3;
	
	public static final int OPACITY 	= 4;
	public static final int ROTATION 	= 5;
	public static final int SCALE_X 	= 6;
	public static final int SCALE_Y 	= 7;
	/**
	 * CENTER_XY tweens the sprite's centre instead of its bottom-left corner.
	 */
	public static final int CENTER_XY 	= 8;
	
	@Override
	public final int getValues(final Sprite target, final int tweenType, final float[] returnValues)
	{
		switch (tweenType)
		{
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case CENTER_XY:
			// For a sprite at (100, 50) sized 40x20, this yields the centre (120, 60).
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
			return 2;
		case OPACITY:
			// Opacity is just the alpha channel of the sprite's tint colour.
			returnValues[0] = target.getColor().a;
			return 1;
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		case SCALE_X:
			returnValues[0] = target.getScaleX();
			return 1;
		case SCALE_Y:
			returnValues[0] = target.getScaleY();
			return 1;
		default:
			throw new IllegalArgumentException("Arguments Mismatch.");
		}
	}
	
	@Override
	public final void setValues(final Sprite target, final int tweenType, final float[] newValues)
	{
		switch (tweenType)
		{
		case X:
			target.setX(newValues[0]);
			return;
		case Y:
			target.setY(newValues[0]);
			return;
		case XY:
			target.setPosition(newValues[0], newValues[1]);
			return;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			return;
		case CENTER_XY:
			// Converts a centre back to a corner: centre (120, 60) on a 40x20 sprite places it at
			// (100, 50).
			target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
			return;
		case OPACITY:
			target.setAlpha(newValues[0]);
			return;
		case ROTATION:
			target.setRotation(newValues[0]);
			return;
		case SCALE_X:
			// Scaling one axis keeps the other axis at its current scale.
			target.setScale(newValues[0], target.getScaleY());
			return;
		case SCALE_Y:
			target.setScale(target.getScaleX(), newValues[0]);
			return;
		default:
			throw new IllegalArgumentException("Arguments Mismatch.");
		}
	}
}
