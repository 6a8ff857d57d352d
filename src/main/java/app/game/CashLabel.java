/*
 * Image that paints the current profile cash, formatted by XpUtil, next to its drawable.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CashLabel extends Image {

	private LobbyScreen screen;
	private final BitmapFont font;

	CashLabel(final LobbyScreen screen, final Drawable drawable, final BitmapFont font) {
		super(drawable);
		this.screen = screen;
		this.font = font;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Cash is read from the game on every draw, so the text follows profile changes. The text
		// starts 55 units right of the actor within a 50-unit wrapping width. Adding half the cap
		// height to the vertical midpoint centres capital letters.
		font.draw(batch, "" + XpUtil.formatChips(LobbyScreen.getGame(screen).profile.cash), getX() + 55, getY() + getHeight() / 2f + font.getCapHeight() / 2f, 50, Align.left, true);
	}

}
