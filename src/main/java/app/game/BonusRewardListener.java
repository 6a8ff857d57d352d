/*
 * Command that shows a reward popup for GameConstants.videoRewardChips and adds the same amount to
 * the profile's chips.
 */
package app.game;

final class BonusRewardListener implements Command {

	private WatchVideoClickListener host;
	private final GameContext context;

	BonusRewardListener(final WatchVideoClickListener host, final GameContext context) {
		this.host = host;
		this.context = context;
	}

	@Override
	public final void run() {
		// GameConstants.videoRewardChips is the chip amount both shown and added.
		RewardPopup2 popup = new RewardPopup2(context, 0, GameConstants.videoRewardChips, false);
		popup.show(context.stage);
		// The sum is passed to setChips, so a profile with 1,000 chips ends with 1,000 plus the
		// reward.
		context.profile.setChips(context.profile.chips + GameConstants.videoRewardChips);
	}
}
