/*
 * Image that paints the owning ResultDialog's title centred over its drawable.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CenteredTextImage extends Image {

	private ResultDialog screen;
	private final BitmapFont font;

	CenteredTextImage(final ResultDialog screen, final Drawable drawable, final BitmapFont font) {
		super(drawable);
		this.screen = screen;
		this.font = font;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The title is reread each frame. It is centred across the full actor width with wrapping
		// off, and the baseline sits half a cap height above the vertical middle.
		font.draw(batch, screen.title, getX(), getY() + getHeight() / 2f + font.getCapHeight() / 2f, getWidth(), Align.center, false);
	}

}
