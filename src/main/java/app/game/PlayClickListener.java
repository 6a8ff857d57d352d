/*
 * Click handler for a popup button. It plays the click sound if enabled, lets the LoadOptions
 * callback either show statistics or unpause the table, and then hides the popup.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayClickListener extends ClickListener {
    private PopupDialog owner;
    private final GameContext resources;
    private final LoadOptions callback;
    
    PlayClickListener(PopupDialog owner, GameContext resources, LoadOptions callback)
    {
      this.owner = owner;
      this.resources = resources;
      this.callback = callback;
    }
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
    	//Play click button sound on click
		  if (resources.preferences.getBoolean(GameConstants.soundKey, true)) {
			  if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			  SoundManager.instance.playButtonClick();
		  }
		  
		  // With a null callback the click only plays the sound and closes the popup.
		  if (callback != null) {
			  // hasMoreRounds chooses between showing the statistics with all four flags and unpausing
			  // the target's table.
			  if (callback.hasMoreRounds) {
				  callback.target.showStatistics(callback.hasMoreRounds, callback.showStats, callback.noContinue, callback.showSimpleResult);
			  } else PlayScreen2.getTable(callback.target).setPaused(false);
		  }
    	
        // The popup is hidden after the callback work, whichever branch ran.
        owner.hide();
        // Marks the event as handled.
        event.handle();
    }
}
