/*
 * Polls once a second through a chain of tween callbacks, each one scheduling the next. It stops
 * when the codes arrive or when the seat has left the phase it was in when polling began.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Over WIFI, waits for the cards a seat's device passes: while the seat is still in the phase, the
 * codes stored under its id in tableMap are handed to the seat, or the check runs again a second
 * later.
 */
final class QueueTweenCallback implements TweenCallback {
	private final ButtonBinder owner;
	private final ButtonBinder.Phase phase;

	QueueTweenCallback(ButtonBinder owner, ButtonBinder.Phase phase) {
		this.owner = owner;
		this.phase = phase;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		// Either condition ends the chain for good, because no new callback is scheduled.
		if (owner.getPhase() != phase || owner.profile == null) {
			return;
		}
		// remove rather than get, so the same codes are handed on only once.
		String codes = (String) owner.context.tableMap.remove(owner.profile.add);
		if (codes != null) {
			owner.onNamed(codes);
			return;
		}
		// The empty parallel timeline is there only for its one-second delay on the shared tween
		// manager.
		Timeline.createParallel().delay(1.0f).setCallback(new QueueTweenCallback(owner, phase))
				.start(owner.context.animationManager.tweenManager);
	}
}
