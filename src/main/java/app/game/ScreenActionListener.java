/*
 * Grants the video reward. It shows a RewardPopup2 for GameConstants.videoRewardChips on the
 * player's stage and adds that many chips to the profile.
 */
package app.game;

import com.badlogic.gdx.Screen;

final class ScreenActionListener implements Command {
    private final GameContext player;
    private Screen screen;

    ScreenActionListener( Screen screen, GameContext player )
    {
        this.screen = screen;
        this.player = player;
    }
    @Override
    public final void run()
    {
        new RewardPopup2( this.player, 0L, GameConstants.videoRewardChips, false ).show( this.player.stage );
        // The new balance is the old chips plus the reward, saved through setChips after the popup
        // is shown.
        this.player.profile.setChips( this.player.profile.chips + GameConstants.videoRewardChips );
    }
}
