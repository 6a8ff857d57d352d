/*
 * Settings dialog button handler. It plays the click sound when sound is enabled, triggers the
 * activity's share action, then hides the dialog and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener3 extends ClickListener {
	private SettingsScreen dialog;
	private final GameContext game;

	CloseClickListener3(SettingsScreen dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Sound counts as on when the preference was never stored. The shared SoundManager is
		// created the first time it is needed.
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}

		game.activity.share();
		dialog.hide();
		event.handle();
	}
}
