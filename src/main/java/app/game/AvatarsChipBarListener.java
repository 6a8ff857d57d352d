/*
 * Click handler for the chip bar of the avatars stage. It plays the optional click sound, opens
 * the chips shop (ShopScreen) on the game's shared stage and hides the avatars stage, so the shop
 * replaces it.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarsChipBarListener extends ClickListener {

	private final GameContext assets;
	private AvatarsStage screen;

	AvatarsChipBarListener(final AvatarsStage dialog,
					   final GameContext assets) {
		this.screen = dialog;
		this.assets = assets;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
							  final float y) {
		// Sound is on unless the preference was set to false. The sound manager is created on the
		// first click.
		if (assets.preferences.getBoolean(GameConstants.soundKey, true)) {
			if(SoundManager.instance==null) SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}

		// Opens the shop screen on the game's main stage rather than this screen's own, then hides
		// this screen.
		new ShopScreen(assets).showOn(assets.stage, null);
		screen.hide();
		// Marks the click handled so the stage reports it as consumed.
		event.handle();
	}
}
