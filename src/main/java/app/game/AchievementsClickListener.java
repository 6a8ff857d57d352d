/*
 * Click handler that plays the button click when the sound preference is on, defaulting to on if
 * unset, and creates the SoundManager on first use. It then opens an AchievementsPanel for the
 * profile's achievements on the game stage and marks the event handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelrezo.hearts.model.ProfileData;

final class AchievementsClickListener extends ClickListener {
	private ProfileDialog screen;
	private final GameContext game;
	private final ProfileData profile;

	AchievementsClickListener(ProfileDialog screen, GameContext game, ProfileData profile) {
		this.screen = screen;
		this.game = game;
		this.profile = profile;
	}

	@Override final public void clicked(InputEvent event, float x, float y) {
		if(game.preferences.getBoolean(GameConstants.soundKey, true)){
			if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		new AchievementsPanel(game, profile.achivements).show(game.stage);
		event.handle();
	}
}
