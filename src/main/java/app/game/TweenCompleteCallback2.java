/*
 * Tween callback that runs its stored command when the tween event fires, then clears the owner's
 * throwSprite.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenCompleteCallback2 implements TweenCallback {
	private ButtonBinder owner;
	private final Command action;
	TweenCompleteCallback2(ButtonBinder screen, Command call) {
		owner = screen;
		action = call;
	}
	@Override
	public final void onEvent(int i, BaseTween<?> baseTween) {
		action.run();
		owner.throwSprite = null;
	}
}
