/*
 * An image actor that draws the profile's cash as plain text over its drawable, reading the value
 * again on every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashLabelImage2 extends Image {
	private ShopScreen dialog;
	private final BitmapFont font;
	private final GameContext player;

	CashLabelImage2(ShopScreen dialog, Drawable up, BitmapFont font, GameContext player) {
		super(up);
		this.dialog = dialog;
		this.font = font;
		this.player = player;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The text starts 55 units right of the image in a 50-unit wrapping box. Adding half the
		// cap height to the vertical midpoint centres the capitals, because BitmapFont takes y as
		// the top of the text.
		font.draw(batch, player.profile.cash + "", getX() + 55, getY() + getHeight() / 2 + font.getCapHeight() / 2,
				50, Align.left, true);
	}
}
