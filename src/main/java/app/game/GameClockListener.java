package app.game;

/**
 * Runs when the seating clock of a full table runs out: the next seating tick deals.
 */
final class GameClockListener implements PlayerStats {
	private final OnlineTableScreen table;

	GameClockListener(OnlineTableScreen table) {
		this.table = table;
	}

	@Override
	public final void execute() {
		table.phase = 2;
	}
}
