/*
 * Click listener for a free-chips video button, holding an InviteScreen. After the optional click
 * sound, tryConsumeEntry() picks the path; only the consumed case is logged, and the two popups
 * for the other case are told apart by isNetworkConnected().
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FreeChipsVideoListener extends ClickListener {
	InviteScreen dialog;
	private final GameContext game;

	FreeChipsVideoListener(InviteScreen dialog, GameContext game) {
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

		// When an entry is consumed, the reward starts directly once showVideoInfoKey reaches 2
		// and the invite shows first before that. With no entry, the not-ready popup shows before
		// the out-of-videos popup.
		if (game.tryConsumeEntry()) {
			game.activity
					.logEvent("event_watch_vedio", "CLICK", "store");
			// A missing key reads as 0; a stored 1, for example, still takes the InviteDialog
			// path.
			if (game.preferences
					.getInteger(GameConstants.showVideoInfoKey, 0) >= 2) {
				// Both actions get this listener as well as the context.
				game.activity.showVideoAd(new ChipRewardAction(this,
						game));
			} else {
				new InviteDialog(game, InviteDialog.PopupType.WATCH_VEDIO)
						.show(game.stage);
			}

		} else if (!game.activity.isNetworkConnected()) {
			new PopupDialog(game, false).show(game.stage);
		} else {
			new PopupDialog(game, "No  More  Videos", "You seem to have exhausted your limit for Free Chips Via watching a video. Try again tomorrow.", new OpenShopAction(this, game)).show(game.stage);
		}
	}
}
