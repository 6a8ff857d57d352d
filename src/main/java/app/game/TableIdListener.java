/*
 * Turns a typed table id into a host name and joins that host off the calling thread.
 */
package app.game;

import com.badlogic.gdx.Input;

/**
 * Answer of the "Enter Table Id" dialog. The table id is the last part of the host's address on
 * this device's network, so the host is this device's address up to its last dot plus the typed
 * number. The dialog answers on the Android UI thread, so the connect runs on a thread of its own.
 */
public final class TableIdListener implements Input.TextInputListener, Runnable {
	private final GameContext game;
	private final String wifiAddress;
	private String host;

	public TableIdListener(GameContext game, String wifiAddress) {
		this.game = game;
		this.wifiAddress = wifiAddress;
	}

	@Override
	public final void input(String text) {
		// With no dot in the address, lastIndexOf gives -1 and the host is the typed text alone.
		host = wifiAddress.substring(0, wifiAddress.lastIndexOf('.') + 1) + text;
		new Thread(this).start();
	}

	@Override
	public final void run() {
		game.joinTable(host);
	}

	@Override
	public final void canceled() {
		// Cancelling only hides the room state; nothing is joined.
		game.roomState.hide();
	}
}
