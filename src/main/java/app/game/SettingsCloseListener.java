/*
 * Closes the SettingsScreen on click. It first plays the click sound when the sound preference is
 * on (on by default), creating the SoundManager singleton if none exists yet.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsCloseListener extends ClickListener {
    private SettingsScreen owner;
    private final GameContext resources;
    
    SettingsCloseListener(SettingsScreen owner, GameContext resources)
    {
      this.owner = owner;
      this.resources = resources;
    }
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
    	//Play click button sound on click
		  if (resources.preferences.getBoolean(GameConstants.soundKey, true)) {
			  if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			  SoundManager.instance.playButtonClick();
		  }
    	
        owner.hide();
        // The event is marked handled after the screen is hidden, so the input counts as consumed.
        event.handle();
    }
}
