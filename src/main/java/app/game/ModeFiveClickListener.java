/*
 * Opens the points table with a minimum bet of 5 and maxBet -1, after the button sound when it is
 * enabled. It differs from the mode-two listener only in that minimum.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ModeFiveClickListener extends ClickListener {

	private LobbyScreen screen;

	ModeFiveClickListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The click plays only when the sound preference is on, true if unset; SoundManager is
		// created on first use.
		if(LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.soundKey, true)) { 
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			} 
			SoundManager.instance.playButtonClick(); 
		}
		// Bet limits are set before the points table is shown.
		screen.minBet = 5;
		screen.maxBet = -1;
		// activeGroup points at the points table before showCityPanel receives the same table.
		screen.activeGroup = screen.pointsTable;
		screen.showCityPanel(screen.pointsTable);
		event.handle();
	}

};
