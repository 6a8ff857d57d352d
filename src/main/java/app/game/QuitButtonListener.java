/*
 * Click handler that plays the button sound when sound is on, then replaces the current dialog
 * with a new PopupDialog built from the same context and session.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitButtonListener extends ClickListener {

	private PopupDialog dialog;
	private final GameContext assets;
	private final TableEntryCallback session;

	QuitButtonListener(PopupDialog dialog,
					   GameContext assets,
					   TableEntryCallback session) {
		this.dialog = dialog;
		this.assets = assets;
		this.session = session;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Sound counts as on when the preference was never stored, and the shared SoundManager is
		// created on first use.
		if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
			if(SoundManager.instance==null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		new PopupDialog(assets, session).show(dialog.getStage());
		dialog.hide();
		event.handle();
	}
}
