/*
 * Lobby button that plays the click sound when enabled, then shows the points table with a minimum
 * bet of 2 and maxBet -1. OnlineModeRunnable sets the same limits when login succeeds.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ModeTwoClickListener extends ClickListener {
	private LobbyScreen screen;
	ModeTwoClickListener(LobbyScreen screen) {
		 this.screen = screen;
	}
	@Override
	 public final void clicked(InputEvent event, float x, float y) {
        // Sound counts as on when the preference is unset. SoundManager is created lazily.
        if (LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }    
        // activeGroup records the points table as the open panel, the same group that is passed to
        // showCityPanel.
        screen.activeGroup = screen.pointsTable;
        // minBet 2 and maxBet -1 are set before showCityPanel runs, so the panel sees these
        // values.
        screen.minBet = 2;
        screen.maxBet = -1;
        screen.showCityPanel(screen.pointsTable);
      
        event.handle();
    }


}
