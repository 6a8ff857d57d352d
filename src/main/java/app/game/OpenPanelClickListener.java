package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Plays the click sound when enabled, then shows StoreScreen3 on the game stage before closing the
 * decks panel.
 */
final class OpenPanelClickListener extends ClickListener {
	private DecksDialog panel;
	private final GameContext game;

	OpenPanelClickListener(DecksDialog panel, GameContext game) {
		this.panel = panel;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		new StoreScreen3(game).show(game.stage, null);
		panel.close();

		event.handle();
	}
}
