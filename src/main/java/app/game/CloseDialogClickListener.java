/*
 * Click handler that plays the button click when sound is enabled, defaulting to on, and creates
 * the shared SoundManager on first use. It then closes the avatar shop panel and marks the event
 * handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseDialogClickListener extends ClickListener {
	private AvatarShopPanel dialog;
	private final GameContext game;

	CloseDialogClickListener(AvatarShopPanel dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		dialog.close();
		event.handle();
	}
}
