/*
 * Draws its drawable with the text "Updating..." over it, in the font given to the constructor.
 * The text is centred across the image width (alignment 1, no wrapping) and placed half the font's
 * x-height above the image's vertical middle.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class Overlay extends Image {
    private ProfileDialog owner;
    private final BitmapFont font;

    Overlay(ProfileDialog profileDialog, Drawable drawable, BitmapFont bitmapFont) {
        super(drawable);
        this.owner = profileDialog;
        this.font = bitmapFont;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        this.font.draw(batch, "Updating...", getX(), (getY() + (getHeight() / 2.0f)) + (this.font.getXHeight() / 2.0f), getWidth(), 1, false);
    }
}
