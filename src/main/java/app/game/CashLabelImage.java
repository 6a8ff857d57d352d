/*
 * An Image that also draws the player's current cash as text beside the picture. The amount is
 * read from the profile on every draw, so it follows balance changes without any refresh call.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class CashLabelImage extends Image {
    private final BitmapFont font;

    private AvatarsStage screen;
    private final GameContext player;

    CashLabelImage( AvatarsStage screen, Drawable drawable, BitmapFont font, GameContext profile )
    {
        super( drawable );
        this.screen = screen;
        this.font = font;
        this.player = profile;
    }
    @Override
    public final void draw( final Batch batch, final float parentAlpha )
    {
        super.draw( batch, parentAlpha );
        // The text starts 55 units right of the image and is centred vertically using half the
        // font's cap height. It fits a 50-wide box, left-aligned (libGDX Align.left is 8), with
        // wrapping on.
        this.font.draw( batch, String.valueOf( this.player.profile.cash ), this.getX() + 55.0f, this.getY() + this.getHeight() / 2.0f + this.font.getCapHeight() / 2.0f, 50.0f, 8, true );
    }
}
