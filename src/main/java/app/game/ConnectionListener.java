/*
 * Reacts to the outcome of a connection attempt. On success it waits for a wifi address and then
 * starts the game server; on failure it hides the room view and asks the user to join wifi.
 */
package app.game;

public final class ConnectionListener implements ConnectCallback {
    
	private GameContext game;

	ConnectionListener(GameContext game) {
    	this.game = game;
    }

	@Override
	public void onConnected() {
		// Busy-waits until the wifi address is available
		while(ServerController.getWifiAddress()==null);
		game.startServer();
	}

	@Override
	public void onFailed() {
		game.roomState.hide();
		game.activity.showToast("Please connect your self to a working wifi network.");
	}
}
