/*
 * Opens the store on a click. It first plays the button click when the sound preference is on (the
 * default), creating the shared SoundManager if needed, then shows a new StoreScreen3 on the game
 * stage and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShopButtonListener2 extends ClickListener {
	ShopButtonListener2(final ProfileScreen cashSource, final GameContext game) {
		this.cashSource = cashSource;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		(new StoreScreen3(game)).show(game.stage);
		event.handle();
	}
private ProfileScreen cashSource;
private final GameContext game;
}
