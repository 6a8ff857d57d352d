/*
 * Tween callback that ignores the event type and source: whatever fires it shuts down
 * game.connectivity first and then clears game.isServer, reaching the game through the
 * ServerEventHandler.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs after the host's own connection to its table has ended: the table server tells the
 * others it shuts down and stops, and this device no longer hosts.
 */
final class DisconnectCallback implements TweenCallback {
	private final ServerEventHandler handler;

	DisconnectCallback(ServerEventHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		handler.game.connectivity.shutdown();
		handler.game.isServer = false;
	}
}
