package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowDialogClickListener2 extends ClickListener {
	private InviteScreen dialog;
	private final GameContext game;

	ShowDialogClickListener2(InviteScreen dialog, GameContext game) {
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

		// The cash store opens on game.stage before this dialog hides. The click sound defaults to
		// on.
		new StoreScreen3(game).show(game.stage, null);
		dialog.hide();
		event.handle();
	}
}
