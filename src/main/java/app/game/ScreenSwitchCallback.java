/*
 * Tween callback that, each time its tween fires, resets the shared room state and then replaces
 * the current screen with a new HomeScreen.
 */
package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ScreenSwitchCallback implements TweenCallback {
	private MinDelayScreenSwitch owner;
	private final GameContext game;

	ScreenSwitchCallback(MinDelayScreenSwitch owner, GameContext game) {
		this.owner = owner;
		this.game = game;
		
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		game.roomState.reset();
		game.setScreen(new HomeScreen(game));
	}
}
