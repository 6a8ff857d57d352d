package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws the busted picture, then a blur sprite at a fixed spot and a wrapped line of text centred
 * across an 800 px width, 50 px below the image's bottom edge.
 */
final class BustedImage extends Image {

    private BustedPopup popup;
    private final Sprite blurSprite;
    private final GameContext game;

    BustedImage(BustedPopup popup, Drawable drawable, Sprite blurSprite, GameContext game) {
        super(drawable);
        this.popup = popup;
        this.blurSprite = blurSprite;
        this.game = game;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // These coordinates are not offset by the actor's position, so the sprite stays at (150,
        // 190) wherever the image is moved.
        batch.draw(this.blurSprite, 150.0F, 190.0F);
        this.game.buttonFont.draw(batch, "Oops! You go busted...", 0.0F, this.getY() - 50.0F, 800.0F, 1, true);
    }

}
