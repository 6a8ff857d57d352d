/*
 * Handles a click on a busted popup's quit button. It plays the click sound when the sound
 * preference is on, runs the quit callback if one was given, then hides the popup and marks the
 * event handled so it stops propagating.
 */
package app.game;

import static app.game.GameConstants.soundKey;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.game.BustedPopup.BustedCallbacks;

final class ButtonClickListener4 extends ClickListener {
	private BustedPopup owner;
	private final GameContext game;
	private final BustedCallbacks action;

	ButtonClickListener4(final BustedPopup popup, final GameContext game, final BustedCallbacks action) {
		this.owner = popup;
		this.game = game;
		this.action = action;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		// Play sound
		if (game.preferences.getBoolean(soundKey, true)) {
			// The shared SoundManager is created lazily on first use.
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		// A null callback is allowed; the popup still hides.
		if (action != null) {
			action.onQuit();
		}
		owner.hide();
		event.handle();
	}

}
