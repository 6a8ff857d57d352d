/*
 * Reports the result of the hotspot join back to the game context.
 */
package app.game;

/**
 * Outcome of joining the host's hotspot (WifiConnectTask) before a table is joined. Once on the
 * host's network the player is asked for the table id.
 */
public final class WifiJoinCallback {
	private final GameContext game;

	public WifiJoinCallback(GameContext game) {
		this.game = game;
	}

	public final void onSuccess() {
		// Passes no host, unlike TableIdListener, which passes the address built from the typed
		// id.
		game.joinTable(null);
	}

	public final void onFailure() {
		game.roomState.hide();
		game.activity.showToast("Please connect your self to a working wifi network.");
	}
}
