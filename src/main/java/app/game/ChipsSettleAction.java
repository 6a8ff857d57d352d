/*
 * Hides the screen that owns the watch-button listener, then opens a new ShopScreen on the game
 * stage with a null second argument.
 */
package app.game;

final class ChipsSettleAction implements Action {

	ChipsSettleAction(final WatchButtonListener owner, final GameContext game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void perform() {
		owner.owner.hide();
		(new ShopScreen(this.game)).showOn(game.stage, null);
	}

	private WatchButtonListener owner;
	private final GameContext game;
}
