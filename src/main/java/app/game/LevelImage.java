/*
 * Draws a 125 by 125 avatar for the profile screen. Below it, every frame, it writes the owner's
 * level and then places and draws the owner's level bar. It reads level, levelBar and
 * levelProgress straight from the ProfileScreen, so changes there show on the next frame.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class LevelImage extends AvatarWidget {
    private ProfileScreen levelOwner;
    private final BitmapFont font;

    LevelImage(ProfileScreen buttonScreen, GameContext gameContext, BitmapFont bitmapFont) {
        super(125.0f, 125.0f, gameContext);
        levelOwner = buttonScreen;
        font = bitmapFont;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Level 0 shows as 1. The text is centred under the avatar, 10 units below it.
        font.draw(batch, "Level : " + (levelOwner.level == 0 ? 1 : levelOwner.level), getX(), getY() - 10.0f, getWidth(), 1, true);
        // Recentred every frame 40 units under the avatar, so the bar follows the widget when it
        // moves.
        levelOwner.levelBar.setPosition(getX() + (getWidth() / 2.0f) - (levelOwner.levelBar.getWidth() / 2.0f), getY() - 40.0f);
        // The bar is moved before it is drawn, so it appears at the new position in the same
        // frame, filled to the owner's levelProgress.
        ProfileScreen.drawLevelBar(levelOwner, batch, levelOwner.levelProgress);
    }
}
