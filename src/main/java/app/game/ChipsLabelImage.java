/*
 * An image actor that draws the profile's chip count, formatted by XpUtil.formatChips, over its
 * drawable on every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsLabelImage extends Image {
	private final BitmapFont font;
	private final GameContext player;
	private ShopScreen dialog;

	ChipsLabelImage(ShopScreen dialog, Drawable up, BitmapFont font, GameContext player) {
		super(up);
		this.dialog = dialog;
		this.font = font;
		this.player = player;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// The text is drawn 55 units in, in a 100-unit wrapping box. The y is the vertical
		// midpoint plus half the cap height, which centres capital letters on the image.
		font.draw(batch, XpUtil.formatChips(player.profile.chips), getX() + 55,
				getY() + getHeight() / 2 + font.getCapHeight() / 2, 100, Align.left, true);
	}

}
