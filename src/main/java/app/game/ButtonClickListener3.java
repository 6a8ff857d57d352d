/*
 * Handles a click on a BustedPopup button: it plays the click sound when sound is on, asks the
 * callback to start a new game, then hides the popup and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener3 extends ClickListener {
	private final GameContext				context;
	private final BustedPopup.BustedCallbacks			callback;

	private BustedPopup owner;

	ButtonClickListener3( final BustedPopup popup, final GameContext context, final BustedPopup.BustedCallbacks callback ) {
		this.owner = popup;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void clicked( final InputEvent event, final float x, final float y ) {
		// The sound preference counts as on when it has never been stored, and the shared
		// SoundManager is created the first time it is needed.
		if ( this.context.preferences.getBoolean( GameConstants.soundKey, true ) ) {
			if ( SoundManager.instance == null ) {
				SoundManager.instance = new SoundManager();
			}

			SoundManager.instance.playButtonClick();
		}

		// The callback may be null, in which case the click only hides the popup.
		if ( this.callback != null ) {
			this.callback.onNewGame();
		}

		this.owner.hide();
		event.handle();
	}
}
