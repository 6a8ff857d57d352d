package app.game;

final class LeftStep implements Command {
	final GameClockListener owner;

	LeftStep(GameClockListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The left seat's chip is kept with the table's chips, and TopChipThrow continues the
		// chain when it completes.
		owner.table.sprites2.add(owner.table.seats
				.get(ButtonBinder.Side.LEFT).throwChip(new TopChipThrow(this)));
	}
}
