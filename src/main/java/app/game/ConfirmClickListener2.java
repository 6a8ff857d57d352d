/*
 * Lobby modal click handler: it marks the event handled, plays the button click when sound is on,
 * makes the wheel list the lobby's active and shown group, and hides the modal.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener2 extends ClickListener{
	private LobbyScreen screen;
	private final ModalStage panel;
	
	 ConfirmClickListener2(LobbyScreen screen,ModalStage panel){
		 this.screen=screen;
		 this.panel=panel;
	 }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		event.handle();
		if(LobbyScreen.getGame(screen).preferences.getBoolean(GameConstants.soundKey, true)){

    		if(SoundManager.instance==null)
    			SoundManager.instance=new SoundManager();
    		SoundManager.instance.playButtonClick();
    	}
		screen.activeGroup=screen.wheelList;
		screen.showGroup(screen.wheelList);
		panel.hide();	
	}
}
