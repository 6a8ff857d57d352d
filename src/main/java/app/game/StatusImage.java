/*
 * Image that draws its background each frame, then draws on top the panel's strip sprite, a 98x98
 * icon and the countdown text from GameContext.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class StatusImage extends Image
{
	private OffersScreenPanel screen;
	private Color savedColor = new Color();

	private final Drawable icon;
	private final Color textColor;
	
	StatusImage(final OffersScreenPanel screen, final Drawable drawable, final Drawable icon, final Color color)
	{
		super(drawable);
		
		this.screen = screen;
		
		this.icon = icon;
		textColor = color;
	}
		
	@Override
	public final void draw(final Batch batch, final float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		
		batch.draw(screen.stripSprite, getX() + 10, getY());
		
		icon.draw(batch, getX() + 50, getY() + 100, 98, 98);
				
		final String string = GameContext.getCountdownText();
			
		// The score font is shared, so its colour is saved here and restored after drawing to
		// leave other text untinted.
		this.savedColor.set(screen.game.scoreFont.getColor());
		
		screen.game.scoreFont.setColor(textColor);
		// The text is centred on x + 380, so a 60-pixel-wide string starts at x + 350, with its
		// baseline 90 pixels above the image.
		screen.game.scoreFont.draw(batch, string, getX() +
				380 - XpUtil.textWidth(screen.game.scoreFont, string)/2, getY() + 50 + 40);
		
		screen.game.scoreFont.setColor(savedColor);
	}
}
