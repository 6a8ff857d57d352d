/*
 * Image that also draws a banner sprite and the line "You Unlocked A New Deck" at fixed positions
 * on top of its drawable.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class UnlockImageActor extends Image {
    private final Sprite sprite;
    private final GameContext context;
    private CardBackDialog screen;

	UnlockImageActor(CardBackDialog screen, Drawable drawable, Sprite sprite, GameContext context) {
		super(drawable);
        this.screen = screen;
        this.sprite = sprite;
        this.context = context;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Fixed position and size, 500 by 100 at x 150, y 260, and not relative to the actor, so
		// moving the image leaves the banner in place.
		batch.draw(sprite, 150, 260, 500, 100);
		// The text is placed in an 800-wide band starting at x 0, y 320, with wrapping enabled;
		// drawing after super.draw puts it above the image.
		context.chipsFont.draw(batch, "You Unlocked A New Deck", 0, 320, 800, 1, true);
	}
}
