/*
 * Click handler on the profile screen that plays the click sound when sound is enabled, opens a
 * new ShopScreen on the game's stage and consumes the event, without hiding the profile screen.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StoreClickListener extends ClickListener {
	private final GameContext game;
	private ProfileScreen screen;

	StoreClickListener(ProfileScreen buttonScreen, GameContext gameContext) {
		screen = buttonScreen;
		game = gameContext;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey,true)){
			if(SoundManager.instance==null){
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		new ShopScreen(game).show(game.stage);
		event.handle();
	}
}
