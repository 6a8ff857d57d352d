/*
 * Chip-throw chain link reached from a LeftStep, which supplies the table through its owner; the
 * throw's sprite goes into sprites2.
 */
package app.game;

final class TopChipThrow implements Command {
	final LeftStep parent;

	TopChipThrow(LeftStep parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Second link of the chain: the top button throws next, and BindRightButtonAction follows.
		parent.owner.table.sprites2
				.add(parent.owner.table.seats.get(ButtonBinder.Side.TOP)
						.throwChip(new BindRightButtonAction(this)));

	}
}
