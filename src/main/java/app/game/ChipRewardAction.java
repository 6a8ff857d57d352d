/*
 * Grants the video reward: shows a RewardPopup2 with GameConstants.videoRewardChips chips in its
 * free-reward layout, then adds that same amount to the profile's chips.
 */
package app.game;

final class ChipRewardAction implements Command {

    private FreeChipsVideoListener parent;
    private final GameContext game;


    ChipRewardAction(FreeChipsVideoListener parent, GameContext game) {
        this.parent = parent;
        this.game = game;
    }

    @Override
    public final void run() {
        new RewardPopup2(game, 0L, GameConstants.videoRewardChips, false).show(game.stage);
        game.profile.setChips(game.profile.chips + GameConstants.videoRewardChips);
    }
}
