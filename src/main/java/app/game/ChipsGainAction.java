package app.game;

final class ChipsGainAction implements Command {
	ChipsGainAction(final WatchButtonListener owner,
			final GameContext game) {
		this.owner = owner;
		this.game = game;
	}

	/**
	 * The popup amount and the chip increment both use videoRewardChips, so the shown reward matches
	 * the credited one.
	 */
	@Override
	public final void run() {
		(new RewardPopup2(game, 0L, GameConstants.videoRewardChips, false))
				.show(game.stage);
		game.profile.setChips((game.profile.chips + GameConstants.videoRewardChips));
	}

	private WatchButtonListener owner;
	private final GameContext game;
}
