/*
 * Image that first draws a full-screen overlay sprite, then its own drawable on top, and then an
 * optional caption in the context's labelFont.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class TextOverlayImage2 extends Image {
    private PopupDialog screen;
    private final Sprite overlay;
    private final String caption;
    private final GameContext assets;

    TextOverlayImage2(PopupDialog screen, Drawable background, Sprite overlay, String caption, GameContext assets) {
        super(background);
        this.screen = screen;
        this.overlay = overlay;
        this.caption = caption;
        this.assets = assets;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        // The overlay always covers a fixed 800x480 area at the origin, whatever the image's own
        // bounds are.
        batch.draw(overlay, 0F, 0F, 800F, 480F);
        super.draw(batch, alpha);

        // The caption is centred (align 1 is Align.center) across the image width, 240 units above
        // its bottom edge, and wraps to fit.
        if (this.caption != null)
            this.assets.labelFont.draw(batch, this.caption, this.getX(), this.getY() + 240f, this.getWidth(), 1, true);
    }
}
