/*
 * A button for a popup dialog that draws its background sprite first and then its own image and
 * text, so the sprite always sits underneath.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

final class BackgroundButton extends ImageTextButton {
	private PopupDialog dialog;
	private final Sprite background;

	BackgroundButton(final PopupDialog owner, final String text, final ImageTextButtonStyle style, final Sprite background) {
		super(text, style);
		dialog = owner;
		this.background = background;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		// A fixed 400 by 100 box at (200, 270), whatever the button's own position.
		batch.draw(background, 200, 270, 400, 100);
		super.draw(batch, parentAlpha);
	}

}
