/*
 * Click handler on the shop panel that opens the cash store on the game's shared stage.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CashStoreClickListener extends ClickListener {
	private ShopPanel dialog;
	private final GameContext game;

	CashStoreClickListener(ShopPanel dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// SoundManager.instance is shared by all the click listeners and created by whichever is
		// clicked first.
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}

		// This opens the cash store, StoreScreen3, and then hides the panel. The click sound
		// defaults to on.
		new StoreScreen3(game).show(game.stage, null);
		dialog.hide();
		// Marks the click handled so the stage treats it as consumed.
		event.handle();
	}
}
