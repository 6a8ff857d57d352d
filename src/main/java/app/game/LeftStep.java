package app.game;

final class LeftStep implements Command {
	final BindingHolder owner;

	LeftStep(BindingHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The left button's chip throw is recorded in pending, and ButtonGroup2 continues the
		// chain when it completes.
		owner.buttonSet.pending.add(owner.buttonSet.buttons
				.get(ButtonBinder.Side.LEFT).throwChip(new ButtonGroup2(this)));
	}
}
