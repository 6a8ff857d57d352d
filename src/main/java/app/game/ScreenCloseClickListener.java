/*
 * Click handler that plays the button click when the sound preference is on, defaulting to true,
 * and creates the SoundManager on first use. It then closes the welcome popup and marks the event
 * handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScreenCloseClickListener extends ClickListener {
	private WelcomePopup view;
	private final GameContext game;

	ScreenCloseClickListener(WelcomePopup view, GameContext game) {
		this.view = view;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		view.close();
		event.handle();
	}
}
