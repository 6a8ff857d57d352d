/*
 * Profile screen click handler that plays the click sound when sound is on, then always hides the
 * screen and handles the event. When tryConsumeEntry succeeds, a watch-video invite popup opens on
 * the game stage with a 0.2 chance, about one time in five.
 */
package app.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WatchVideoClickListener2 extends ClickListener{
	private final GameContext game;
	private ProfileScreen controller;
	WatchVideoClickListener2(ProfileScreen screen, GameContext game){
		controller=screen;
		this.game=game;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
    		if(SoundManager.instance==null)
    			SoundManager.instance=new SoundManager();
    		SoundManager.instance.playButtonClick();
    	}
		if(game.tryConsumeEntry()){
			if(MathUtils.randomBoolean(0.2f)){
				InviteDialog popup=new InviteDialog(game, InviteDialog.PopupType.WATCH_VEDIO);
				popup.show(game.stage);
			}
		}
		
		controller.hide();
		event.handle();
	}
	
}
