/*
 * Tween callback that runs its PreferenceSaveTask again. It ignores the event type, so any event
 * the tween reports triggers the run.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs the save task again once its one-second delay is over, so the lobby opens through the
 * task's own later branch.
 */
final class PreferenceRetryCallback implements TweenCallback {
	private final PreferenceSaveTask task;

	PreferenceRetryCallback(PreferenceSaveTask task) {
		this.task = task;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		task.run();
	}
}
