package app.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ScreenSwitchCallback implements TweenCallback {
	private MinDelayScreenSwitch screen;
	private final GameContext game;

	ScreenSwitchCallback(MinDelayScreenSwitch minDelayScreenSwitch, GameContext hearts) {
		screen = minDelayScreenSwitch;
		game=hearts;
		
	}

	@Override
	public void onEvent(int arg0, BaseTween<?> arg1) {
		// Room state is reset before switching so the home screen starts without the previous
		// room.
		game.roomState.reset();
		game.setScreen(new HomeScreen(game));
	}
}
