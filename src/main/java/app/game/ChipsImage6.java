/*
 * Draws the chips-counter background and writes the profile's chip count, formatted by
 * XpUtil.formatChips, over it on every frame using the DecksDialog font.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ChipsImage6 extends Image {
    private DecksDialog chipsOwner;
    private final GameContext assets;

    ChipsImage6(DecksDialog decksDialog, Drawable drawable, GameContext gameContext) {
        super(drawable);
        chipsOwner = decksDialog;
        assets = gameContext;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The text starts 55 units right of the image's left edge. Adding half the cap height to
        // the vertical middle centers it. It is left-aligned (8) and wraps within 100 units.
        chipsOwner.font.draw(batch, XpUtil.formatChips(assets.profile.chips), getX() + 55.0f, (getY() + (getHeight() / 2.0f)) + (chipsOwner.font.getCapHeight() / 2.0f), 100.0f, 8, true);
    }
}
