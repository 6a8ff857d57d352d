/*
 * Draws the image, then the caption with the shared buttonFont in the same batch, so no label
 * actor is needed.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Facebook login button of the home screen, with its caption drawn over it every frame.
 */
final class FacebookLoginImage extends Image {
    private HomeScreen screen;

    FacebookLoginImage(HomeScreen screen, Drawable image) {
        super(image);
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        // Drawn first so the caption lands on top; the text is centred (align 1) across the image
        // width, in a box shifted 20 right.
        super.draw(batch, alpha);
        // Placed as PlayOnlineLabel places "Play Online".
        this.screen.game.buttonFont.draw(batch, "Facebook", this.getX() + 20.0F, this.getY() + 2.0F + this.getHeight() / 2.0F + this.screen.game.buttonFont.getXHeight() / 2.0F, this.getWidth(), 1, false);
    }
}
