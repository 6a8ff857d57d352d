/*
 * Handles a click on a popup button. It plays the click sound when sound is enabled, runs the
 * optional action, and then hides the popup that owns it, so the action always runs before the
 * hide.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 final class ActionClickListener3 extends ClickListener {
	
	private PopupDialog owner;
	private final GameContext game;
	private final Action action;

	ActionClickListener3(PopupDialog popupDialog, GameContext game, Action action) {
		this.owner = popupDialog;
        this.game = game;
        this.action = action;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The sound preference counts as on when it has never been saved.
		if(game.preferences.getBoolean(GameConstants.soundKey, true)) { 
			// The shared SoundManager is created on first use.
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			} 
			SoundManager.instance.playButtonClick(); 
		}
		if (action != null) {
			action.perform();
		}
		owner.hide();
		event.handle();
	}
};
