/*
 * Removes one sprite from a sprite collection when its tween fires a callback. The collection is
 * reached through the chain of parent fields starting at the owning SlideSpritesAction.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class SpriteRemoveCallback implements TweenCallback {
	SpriteRemoveCallback(final SlideSpritesAction owner, final Sprite sprite) {
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public final void onEvent(final int type, final BaseTween<?> source) {
		// The event type is not checked, so any callback event the tween delivers removes the
		// sprite.
		owner.parent.parent.parent.owner.table.sprites2.remove(sprite);
	}

	private SlideSpritesAction owner;
	private final Sprite sprite;
}
