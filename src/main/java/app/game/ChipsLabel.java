/*
 * Image that paints the current profile chip count, formatted by XpUtil, beside its drawable.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class ChipsLabel extends Image {

	private LobbyScreen screen;
	private final BitmapFont font;

	ChipsLabel(final LobbyScreen screen, final Drawable drawable, final BitmapFont font) {
		super(drawable);
		this.screen = screen;
		this.font = font;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Same layout as the cash label, but reads chips and allows a 100-unit wrapping width
		// starting 55 units in.
		font.draw(batch, "" + XpUtil.formatChips(LobbyScreen.getGame(screen).profile.chips), getX() + 55, getY() + getHeight() / 2f + font.getCapHeight() / 2f, 100, Align.left, true);
	}

}
