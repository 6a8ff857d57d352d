/*
 * Draws its image and then writes the player's current cash over it on every frame. The text
 * starts 55 px right of the image's left edge, is wrapped within 50 px and is centred vertically
 * by offsetting the image's middle by half the font's cap height.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashImage2 extends Image {
	private ProfileScreen cashSource;
	CashImage2(final ProfileScreen cashSource, final Drawable drawable, final BitmapFont font, final GameContext game) {
		super(drawable);
		this.cashSource = cashSource;
		this.font = font;
		this.game=game;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// 8 = left alignment
		this.font.draw(batch, String.valueOf(game.profile.cash), (getX() + 55), ((getY() + (getHeight() / 2))+font.getCapHeight()/2), 50F, 8, true);
	}
private final BitmapFont font;
private final GameContext game;
}
