/*
 * Popup OK handler. It hides the dialog, marks the event handled, plays the click sound if
 * enabled, then asks the activity to open its settings.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogOkListener2 extends ClickListener {
	private PopupDialog dialog;
	private final GameContext game;

	DialogOkListener2(PopupDialog dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The popup is hidden before settings open, so it is already gone when they appear.
		dialog.hide();
		event.handle();
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		game.activity.openSettings();
	}
}
