/*
 * Click handler that plays the click sound when the sound preference is on, defaulting to true. It
 * then shows a ShopScreen on the game stage, closes the decks dialog and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelActionClickListener extends ClickListener {
	private DecksDialog panel;
	private final GameContext game;

	PanelActionClickListener(DecksDialog panel, GameContext game) {
		this.panel = panel;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		new ShopScreen(game).show(game.stage, null);
		panel.close();

		event.handle();
	}
}
