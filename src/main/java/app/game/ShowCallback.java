package app.game;

final class ShowCallback implements Action {
	private WatchVideoClickListener listener;
	private final GameContext player;
	ShowCallback(WatchVideoClickListener listener, GameContext player) {
		 this.listener = listener;
		 this.player = player;
	}
	@Override
	 public final void perform() {
		// The video dialog is dismissed before the shop opens on the same stage.
		listener.dialog.dismiss();
        new ShopScreen(player).show(player.stage, null);
	    }

}
