/*
 * Draws its drawable, then overlays a banner sprite and a centred "You Bought" or "You Received"
 * caption, placing both 30 units lower when the reward was bought.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class RewardImage extends Image {

    private RewardPopup2 popup;
    private final Sprite banner;
    private final boolean bought;
    private final GameContext game;


    RewardImage(RewardPopup2 popup, Drawable drawable, Sprite sprite, boolean bought, GameContext game) {
        super(drawable);
        this.popup = popup;
        banner = sprite;
        this.bought = bought;
        this.game = game;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Fixed coordinates that ignore this image's own x and y: a 400 by 100 banner at x 200, y
        // 185 when bought or 215 otherwise.
        batch.draw(banner, 200f, bought ? 185 : 215, 400f, 100f);
        // Align value 1 centres the text across an 800-wide box starting at x 0, with wrapping on.
        game.facebookFont.draw(batch, bought ? "You   Bought" : "You   Received", 0f, bought ? 250 : 280, 800f, 1, true);
    }
}
