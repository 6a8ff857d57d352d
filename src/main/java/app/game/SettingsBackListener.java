/*
 * A click listener on the whole settings screen. A click with x below 528 plays the button sound
 * when sound is on and hides the screen. Every click, wherever it lands, is marked handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsBackListener extends ClickListener {
	
	private SettingsScreen settingsScreen;
	private final GameContext game;
	
	SettingsBackListener(SettingsScreen settingsScreen, GameContext game) {
		super();
		this.settingsScreen = settingsScreen;
        this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(x < 790-262) {
			if(game.preferences.getBoolean(GameConstants.soundKey, true)) { 
				if(SoundManager.instance==null){
					SoundManager.instance = new SoundManager();
				} 
				SoundManager.instance.playButtonClick(); 
			}
			settingsScreen.hide();
		}
		event.handle();
	}   
	    	
};
