/*
 * When run, makes the game connect to the device at the address from
 * ServerController.getWifiAddress().
 */
package app.game;

public final class RefreshRunnable implements Runnable {
    private LobbyScreen owner;

    public RefreshRunnable(LobbyScreen owner) {
        this.owner= owner;
    }

    @Override
    public final void run() {
        owner.game.connectToDevice(ServerController.getWifiAddress());
    }
}
