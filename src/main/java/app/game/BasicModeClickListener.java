/*
 * Click handler that plays the click sound when the sound preference is on, defaulting to true. It
 * then opens the basic-category DecksDialog on the panel's stage, closes the panel and marks the
 * event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BasicModeClickListener extends ClickListener {
	private ShopPanel panel;
	private final GameContext game;

	BasicModeClickListener(ShopPanel panel, GameContext game) {
		this.panel = panel;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		new DecksDialog(game, DecksDialog.DeckCategory.BASIC).show(panel.getStage(), null);
		panel.close();

		event.handle();
	}
}
