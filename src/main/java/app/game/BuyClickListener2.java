/*
 * Click handler for shop buy buttons. It plays the click sound when sound is enabled, maps the
 * clicked actor's name to a product id, and asks the activity to show the purchase popup.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyClickListener2 extends ClickListener {
	private ShopScreen screen;
	private final GameContext player;
	BuyClickListener2(ShopScreen screen, GameContext player) {
		 this.screen = screen;
		 this.player = player;
	}
	@Override
	public final void clicked( InputEvent event, final float x,  final float y) {
		if (player.preferences.getBoolean(GameConstants.soundKey, true)) {
			if (SoundManager.instance == null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playButtonClick();
		}
		// The target's name must be a decimal index into productIds. A non-numeric name throws
		// NumberFormatException.
		int idx = Integer.parseInt(event.getTarget().getName());
		String productId = screen.productIds[idx];
		System.out.println("Hearts.buy()");
		player.activity.showPopup(productId, player);

		event.handle();
	}
}
