/*
 * Lets the tween engine read and write a scene2d Image's position, scale and rotation. Each tween
 * type decides which properties travel through the float array. getValues fills the array from the
 * image and returns how many slots it used, and setValues writes the same slots back in the same
 * order.
 */
package app.game;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ImageTweenAccessor implements TweenAccessor<Image> {
	
	/**
	 * Type ids follow SpriteTweenAccessor's numbering, but id 4 has no case here.
	 */
	public static final int XY = 0;
	public static final int X = 1;
	public static final int Y = 2;
	
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 5;
	
	@Override
	public final int getValues(final Image target, final int tweenType, final float[] returnValues)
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
		case ROTATION:
			returnValues[0] = target.getRotation();
			return 1;
		default:
			// Any other tween type, including 4, throws instead of tweening nothing.
			throw new IllegalArgumentException("Arguments Mismatch.");
		}
	}
	
	@Override
	public final void setValues(final Image target, final int tweenType, final float[] newValues)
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
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			return;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			return;
		case ROTATION:
			target.setRotation(newValues[0]);
			return;
		default:
			throw new IllegalArgumentException("Arguments Mismatch.");
		}
	}
}
