/*
 * Shop panel click handler. It plays the click sound if enabled, opens a new ShopScreen on the
 * game's stage, then hides the panel and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupClickListener extends ClickListener {
	private ShopPanel dialog;
	private final GameContext game;

	PopupClickListener(ShopPanel dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}

		// The shop is shown with a null second argument before the panel hides.
		new ShopScreen(game).show(game.stage, null);
		dialog.hide();
		event.handle();
	}
}
