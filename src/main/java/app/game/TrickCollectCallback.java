/*
 * Tween callback holding the human player whose hand it rearranges.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Fires when the passed cards have reached the human hand: the hand is sorted and fanned out again.
 */
final class TrickCollectCallback implements TweenCallback {
	private final HumanPlayer owner;

	TrickCollectCallback(HumanPlayer owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// Sorting first means the fan lays the cards out in sorted order; the event type and
		// source are ignored.
		owner.sortHand();
		owner.fanOutHand();
	}
}
