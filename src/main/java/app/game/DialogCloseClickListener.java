/*
 * Click handler that plays the button sound when it is enabled. It can also open a new ShopPanel
 * on the dialog's stage, then hides the shop dialog.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCloseClickListener extends ClickListener {
	private ShopScreen dialog;
	private final Boolean dismissOnClick;
	private final GameContext player;
	DialogCloseClickListener(ShopScreen dialog, GameContext player, Boolean dismissOnClick) {
		 this.dialog = dialog;
		 this.player = player;
		 this.dismissOnClick = dismissOnClick;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
        if (player.preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        // dismissOnClick is a boxed Boolean, so a null value throws NullPointerException when
        // unboxed here.
        if (dismissOnClick) {
            // The panel is shown on the dialog's stage before the dialog is hidden. No callback is
            // passed.
            new ShopPanel(player).show(dialog.getStage(), null);
        }
        dialog.hide();
        event.handle();
	}
}
