/*
 * Tween callback that carries a Command to run when the tween reports an event.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs the seat's action once its cards have been gathered.
 */
final class TweenCompleteCallback implements TweenCallback {
	private final ButtonBinder owner;
	private final Command action;

	TweenCompleteCallback(ButtonBinder owner, Command action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// The event type and source are not checked, so the command runs on every event delivered
		// here.
		action.run();
	}
}
