/*
 * Closes the achievements panel on a click. If the sound preference is on (it defaults to true),
 * it first plays the button click, creating the shared SoundManager on first use. The event is
 * marked handled.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AchievementsCloseListener extends ClickListener {
	AchievementsCloseListener(final AchievementsPanel page, final GameContext game) {
		this.page = page;
		this.game = game;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {
		if (game.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		page.hide();
		event.handle();
	}
private AchievementsPanel page;
private final GameContext game;
}
