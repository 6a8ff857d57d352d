/*
 * Click handler that plays the button sound when the sound preference is on (default on), then
 * hides the popup dialog and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener4 extends ClickListener {
	private PopupDialog screen;
	private final GameContext game;

	CloseClickListener4(PopupDialog gamePopupDialog, GameContext gameContext) {
		screen = gamePopupDialog;
		game = gameContext;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey,true)){
			// The sound manager is created lazily on first use.
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		screen.hide();
		event.handle();
	}
}
