/*
 * Click listener of the lost dialog: after the optional click sound it opens a new InviteScreen on
 * the context's stage rather than the dialog's own, then dismisses the dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FreeChipsClickListener extends ClickListener {
	private LostDialog dialog;
	/**
	 * The GameContext, kept under the name player; it supplies the sound preference and the stage.
	 */
	private final GameContext player;
	FreeChipsClickListener(LostDialog dialog, GameContext player) {
		 this.dialog = dialog;
		 this.player = player;
	}
	@Override
	 public final void clicked(InputEvent event, float x, float y) {
        // Sound counts as on when the preference is unset. SoundManager is created lazily.
        if (player.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        // The invite screen is shown before the lost dialog is dismissed, and the click is then
        // consumed.
        new InviteScreen(player).show(player.stage);
        dialog.dismiss();
        event.handle();
	    }

}
