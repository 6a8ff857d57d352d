/*
 * Shop panel click handler that plays the optional click sound and sometimes offers a video popup.
 * It then closes the panel and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RandomVideoClickListener extends ClickListener {
	private ShopPanel dialog;
	private final GameContext game;

	RandomVideoClickListener(ShopPanel dialog, GameContext game) {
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

		// Both conditions must hold: the activity must report that an ad can show, and a 20%
		// random roll must succeed. So roughly one click in five shows the invite while ads are
		// available.
		if (game.activity.canShowAd() && MathUtils.randomBoolean(0.2f)) {
			new InviteDialog(game, InviteDialog.PopupType.WATCH_VEDIO)
					.show(game.stage);
		}

		// The panel hides whether or not the invite appeared.
		dialog.hide();
		event.handle();
	}
}
