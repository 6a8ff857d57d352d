/*
 * Click handler for the cash bar of the avatars stage. It plays the optional click sound, opens
 * the cash store (StoreScreen3) on the game's shared stage, and hides the avatars stage so the
 * store takes its place.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarsCashBarListener extends ClickListener {

	private AvatarsStage screen;
	private final GameContext context;

	AvatarsCashBarListener(final AvatarsStage screen, final GameContext context) {
		super();
		this.screen = screen;
		// Supplies the preferences, the shared stage and the store's constructor argument.
		this.context = context;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		// Sound is on when no preference exists; SoundManager is created on first click.
		if (context.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
		}
		new StoreScreen3(context).showOn(context.stage, null);
		// The shop is shown before this stage hides; the event is marked handled.
		screen.hide();
		event.handle();
	}

}
