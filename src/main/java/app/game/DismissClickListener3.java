/*
 * Click handler for the busted popup. After the optional click sound it calls onStatistics on the
 * callback, when one was given, then hides the popup and consumes the event.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener3 extends ClickListener {
	private final BustedPopup.BustedCallbacks callback;
	private BustedPopup owner;
	private final GameContext game;

	DismissClickListener3(BustedPopup bustedPopup, GameContext gameContext, BustedPopup.BustedCallbacks cb) {
		owner = bustedPopup;
		game = gameContext;
		callback = cb;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey,true)){
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		// A null callback is allowed and only skips the call.
		if(callback != null) {
			callback.onStatistics();
		}
		owner.hide();
		event.handle();
	}
}
