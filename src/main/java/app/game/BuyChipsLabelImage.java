/*
 * An image actor that draws its drawable, then draws the text "Buy Chips" in the shared button
 * font, centred across its width.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class BuyChipsLabelImage extends Image {
	private PopupDialog dialog;
	private final GameContext player;

	BuyChipsLabelImage(PopupDialog dialog, Drawable up, GameContext player) {
		super(up);
		this.dialog = dialog;
		this.player = player;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The text is drawn after the image so it appears on top. Its y is 46 units above the
		// actor's bottom, and wrapping keeps it inside the actor's width.
		player.buttonFont.draw(batch, "Buy Chips", getX(), getY() + 46, getWidth(), Align.center, true);
	}
}
