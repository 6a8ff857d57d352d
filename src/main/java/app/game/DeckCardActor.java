/*
 * Avatar widget that also draws the player's first name, level and XP progress bar to its right,
 * reading the profile and level bar through the owning PlayScreen3.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class DeckCardActor extends AvatarWidget {
    private final BitmapFont levelFont;
    private PlayScreen3 screen;

    DeckCardActor(PlayScreen3 screen, GameContext game, BitmapFont font) {
        super(70.0F, 70.0F, game);
        this.screen = screen;
        levelFont = font;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        long currentXP = this.screen.game.profile.xp;
        int rank = XpUtil.rankIndex(currentXP);
        double prevThreshold = XpUtil.thresholdForLevel(rank - 1);
        double nextThreshold = XpUtil.thresholdForLevel(rank);
        // Progress within the current level, 0 to 100: with 150 XP, a previous threshold of 100
        // and a next of 200, it gives (150 - 100) / (200 - 100) * 100 = 50.
        double progressPercentage = (((double) currentXP - prevThreshold) / (nextThreshold - prevThreshold)) * 100;

        this.screen.font.setColor(Color.WHITE);
        // Only the part of the name before the first space is shown.
        this.screen.font.draw(batch, this.screen.game.profile.name.contains(" ") ? this.screen.game.profile.name.split(" ")[0] : this.screen.game.profile.name, this.getX() + this.getWidth() + 10, this.getY() + 60);
        // Rank 0 is shown as level 1.
        this.levelFont.draw(batch, "Lv. " + (rank == 0 ? 1 : rank), this.getX() + this.getWidth() + 10, this.getY() + 40);
        this.screen.levelBar.setPosition(this.getX() + this.getWidth() + 10, this.getY() + 10);
        PlayScreen3.drawLevelBar(screen, batch, progressPercentage);

        // The avatar is drawn last, on top of the text and bar.
        super.draw(batch, parentAlpha);
    }
}
