/*
 * Draws the player's avatar badge with the first name, the level and an XP progress bar beside it.
 * Values are read from the profile on every frame, and the bar's percentage comes from XpUtil's
 * rank thresholds.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class LevelBadgeActor extends AvatarWidget {
    private final BitmapFont nameFont;
    private final BitmapFont levelFont;

    private LobbyScreen screen;

    LevelBadgeActor( LobbyScreen screen, final GameContext gameContext, final BitmapFont nameFont, final BitmapFont levelFont )
    {
        // The avatar is fixed at 70 by 70, and the text and bar are placed 10 units to its right.
        super( 70.0f, 70.0f, gameContext );
        this.screen = screen;
        this.nameFont = nameFont;
        this.levelFont = levelFont;
    }

    @Override
    public final void draw( final Batch batch, final float parentAlpha )
    {
        super.draw( batch, parentAlpha );
        final long xp = this.screen.game.profile.xp;
        final int rankIndex = XpUtil.rankIndex( xp );
        // Only the first word of a name with a space is shown. For example, "First Last" draws
        // "First".
        this.nameFont.draw( batch, this.screen.game.profile.name.contains( " " ) ? this.screen.game.profile.name.split( " " )[ 0 ] : this.screen.game.profile.name, this.getX() + this.getWidth() + 10.0f, this.getY() + 60.0f );
        // Rank index 0 is shown as level 1, so the label never reads "Lv. 0".
        this.levelFont.draw( batch, "Lv. " + ( ( rankIndex == 0 ) ? 1 : rankIndex ), this.getX() + this.getWidth() + 10.0f, this.getY() + 40.0f );
        this.screen.levelBarSprite.setPosition( this.getX() + this.getWidth() + 10.0f, this.getY() + 10.0f );
        final double thresholdForLevel = XpUtil.thresholdForLevel( rankIndex );
        final double thresholdForLevel2 = XpUtil.thresholdForLevel( rankIndex - 1 );
        // Progress is the XP gained past the previous threshold divided by the gap to the current
        // one, times 100. For example, thresholds 100 and 300 with xp 200 give
        // (200-100)/(300-100)*100 = 50.
        this.screen.drawProgress( batch, ( xp - thresholdForLevel2 ) / ( thresholdForLevel - thresholdForLevel2 ) * 100.0 );
    }
}
