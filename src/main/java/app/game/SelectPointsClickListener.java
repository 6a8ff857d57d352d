/*
 * Lobby click handler that plays the button click when sound is on. It then sets handsTable as the
 * active group and opens it with the screen's showChipsPanel rather than LobbyScreen.showPanel.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectPointsClickListener extends ClickListener {
	private LobbyScreen screen;
	SelectPointsClickListener(LobbyScreen screen) {
		 this.screen = screen;
	}
	@Override
	 public final void clicked(InputEvent event, float x, float y) {
        // Sound counts as on when the preference is unset. The SoundManager singleton is created
        // lazily on first use.
        if (LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.soundKey, true)) {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }  
        // activeGroup is set first, so it already names the table that showChipsPanel displays.
        screen.activeGroup = screen.handsTable;
        screen.showChipsPanel(screen.handsTable);
      
        // A handled event stops propagating, so no parent listener also reacts to this click.
        event.handle();
	    }
}
