/*
 * Passes socket message, disconnect and error events one to one to the ServerController it was
 * built with, adding nothing.
 */
package app.game;

/**
 * Hands the events of this device's client socket to the ServerController.
 */
public final class CallbackHolder {
	private final ServerController owner;

	public CallbackHolder(ServerController owner) {
		this.owner = owner;
	}

	public final void onMessage(String message) {
		owner.onMessage(message);
	}

	public final void onDisconnect() {
		owner.onDisconnect();
	}

	public final void onError(Exception e) {
		owner.onError(e);
	}
}
