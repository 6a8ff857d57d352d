/*
 * Closes a popup on a click. It plays the click sound when the sound preference is on (the
 * default), runs the optional callback and then hides the panel. The event is marked handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClosePanelListener extends ClickListener {
	ClosePanelListener(final PopupDialog panel, final GameContext game, final ReconnectListener onClose) {
		this.panel = panel;
		this.game = game;
		this.onClose = onClose;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {
		if (this.game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();

			SoundManager.instance.playButtonClick();
		}
		// The callback runs before hide, while the panel is still shown; a null onClose skips it.
		if (onClose!=null) {
			onClose.onShow();
		}
		this.panel.hide();
		event.handle();
	}
private PopupDialog panel;
private final GameContext game;
private final ReconnectListener onClose;
}
