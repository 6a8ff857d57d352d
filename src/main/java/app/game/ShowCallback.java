/*
 * Action that dismisses the dialog held by its WatchVideoClickListener, then opens a new
 * ShopScreen on the game's stage.
 */
package app.game;

final class ShowCallback implements Action {
	private WatchVideoClickListener listener;
	private final GameContext game;
	ShowCallback(WatchVideoClickListener listener, GameContext game) {
		 this.listener = listener;
		 this.game = game;
	}
	@Override
	 public final void perform() {
		listener.dialog.dismiss();
        new ShopScreen(game).show(game.stage, null);
	    }

}
