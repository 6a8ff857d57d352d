/*
 * Shows an image with the profile's current cash drawn over it, so the number is read fresh on
 * every frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashLabel2 extends Image {
    private final GameContext game;
    private final BitmapFont font;
    private StoreScreen3 context;
    
    CashLabel2(final StoreScreen3 context, final Drawable sprite, final BitmapFont font, final GameContext game) {
        super(sprite);
        this.context = context;
        this.font = font;
        this.game = game;
    }
    
    @Override
    public void draw(final Batch batch, final float alpha) {
        super.draw(batch, alpha);
        // Text starts 55 to the right of the image and is centred on its height, left aligned and
        // wrapped in 50 units. With height 40 and cap height 20, the text y is the image y plus
        // 30.
        this.font.draw(batch, this.game.profile.cash + "", this.getX() + 55.0f, this.getY() + this.getHeight() / 2.0f + this.font.getCapHeight() / 2.0f, 50.0f, 8, true);
    }
}
