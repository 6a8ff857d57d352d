/*
 * Image that draws the player's cash from the shared game context over its drawable; the value is
 * read on each draw, so changes appear on the next frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashImage extends Image {
    private ShopPanel shop;
    private final BitmapFont font;
    private final GameContext resources;

    CashImage(ShopPanel shopPanel, Drawable drawable, BitmapFont bitmapFont, GameContext gameContext) {
        super(drawable);
        this.shop = shopPanel;
        this.font = bitmapFont;
        this.resources = gameContext;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Text starts 55 pixels right of the image's left edge, left-aligned and wrapped within 50
        // pixels; a baseline at mid-height plus half the cap height centres capitals vertically.
        this.font.draw(batch, String.valueOf(this.resources.profile.cash), 55.0f + this.getX(), this.getY() + this.getHeight() / 2.0f + this.font.getCapHeight() / 2.0f, 50.0f, 8, true);
    }
}
