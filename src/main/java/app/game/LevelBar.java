/*
 * Draws a 70×70 avatar widget and, to its right, the player's first name, a level label and an XP
 * progress bar. XP comes from the profile of the third constructor argument. Text and bar sprites
 * come from the owning PlayScreen2, and the bar strip is drawn through
 * PlayScreen2.drawLevelProgress.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

final class LevelBar extends AvatarWidget {
    private PlayScreen2 owner;
    private final GameContext game2;

    LevelBar(PlayScreen2 playScreen2, GameContext gameContext, GameContext context) {
        super(70.0f, 70.0f, gameContext);
        this.owner = playScreen2;
        this.game2 = context;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        long xp = this.game2.profile.xp;
        int level = XpUtil.rankIndex(xp);
        double previousThreshold = XpUtil.thresholdForLevel(level - 1);
        // Gives the XP gained past the previous level's threshold as a share of that level's span,
        // scaled to 0–100. With thresholds of 100 and 200 and 150 XP, this is 50.
        double percent = (xp - previousThreshold) / (XpUtil.thresholdForLevel(level) - previousThreshold) * 100.0;
        this.owner.font.setColor(Color.WHITE);
        this.owner.font.draw(batch, this.owner.playerName, getX() + getWidth() + 10.0f, getY() + 60.0f);
        // A rank index of 0 is shown as "Lv. 1".
        this.owner.smallFont.draw(batch, "Lv. " + (level == 0 ? 1 : level), getX() + getWidth() + 10.0f, getY() + 40.0f);
        this.owner.levelBar.setPosition(getX() + getWidth() + 10.0f, getY() + 10.0f);
        PlayScreen2.drawLevelProgress(this.owner, batch, percent);
        super.draw(batch, alpha);
    }
}
