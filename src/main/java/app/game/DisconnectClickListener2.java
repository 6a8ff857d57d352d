/*
 * Logout handler that closes the profile screen first, plays the click when sound is on, then
 * shows the room-state dialog with a disconnecting message. It records the current time and passes
 * it, with this listener and the game, into a SplashTransition that becomes the callback for the
 * activity's logout.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DisconnectClickListener2 extends ClickListener {
	private ProfileScreen screen;
	private final GameContext game;

	DisconnectClickListener2(ProfileScreen screen, GameContext game) {
		this.screen = screen;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		screen.close();

		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		
		game.roomState.label.setText("Disconnecting...");
		game.roomState.show(game.stage);

		final long startTime = System.currentTimeMillis();
		game.activity.logout(new SplashTransition(this, startTime, game));

		event.handle();
	}
}
