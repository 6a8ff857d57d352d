/*
 * Sets the login mode to ONLINE before opening the lobby from the home screen, so the lobby is
 * built for online play.
 */
package app.game;

/**
 * Success of a social-network login: the game goes online and the home screen opens the lobby.
 */
final class LoginSuccessRunnable implements Runnable {
	private final ServerEventListener owner;

	LoginSuccessRunnable(ServerEventListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.screen.game.loginMode = GameContext.LoginMode.ONLINE;
		HomeScreen.enterLobby(owner.screen);
	}
}
