/*
 * Chip-throw chain link that reaches the table through its LeftChipThrow owner's action.
 */
package app.game;

/**
 * Runs when the left seat's chip has landed: the top seat throws its chip next.
 */
final class TopAnchorListener implements Command {
	final LeftChipThrow owner;
	private final GameContext game;

	TopAnchorListener(LeftChipThrow owner, GameContext game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void run() {
		Table table = owner.action.controller;
		// Adding the thrown chip to sprites puts it on the table; RightChipThrow is the next link.
		table.sprites.add(table.seats.get(ButtonBinder.Side.TOP).throwChip(new RightChipThrow(this, game)));
	}
}
