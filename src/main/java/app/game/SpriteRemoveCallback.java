package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Sprite;

final class SpriteRemoveCallback implements TweenCallback {
	SpriteRemoveCallback(final BindingCallback owner, final Sprite sprite) {
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public final void onEvent(final int type, final BaseTween<?> source) {
		owner.owner.game.screen.panel.popup.actorStates.remove(sprite);
		// Input is re-enabled only after the sprite is removed from actorStates.
		owner.owner.game.screen.panel.popup.previousKeyboardFocus.enabled=true;
	}

	private BindingCallback owner;
	private final Sprite sprite;
}
