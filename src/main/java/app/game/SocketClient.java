/*
 * The constructor connects, wraps the socket's streams in a line reader and a PrintStream, and
 * only then starts the reader thread that runs run. This order means the thread never sees unset
 * streams. send writes from the caller's thread while run reads on its own thread, each using its
 * own stream.
 */
package app.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * This device's connection to the table host on port 2222, opened from this device's Wi-Fi
 * address. Each line the relay sends is handed to the callback on a reader thread of its own. A
 * connect that fails is reported through onError and leaves socket null.
 */
public final class SocketClient implements Runnable {
	public static final int PORT = 2222;

	public Socket socket;
	private final CallbackHolder callback;
	private BufferedReader input;
	private PrintStream output;

	public SocketClient(InetAddress host, CallbackHolder callback) throws IOException {
		this.callback = callback;
		String wifiAddress = ServerController.getWifiAddress();
		try {
			// Local port 0 lets the system pick a free port, and a null Wi-Fi address lets it pick
			// the local interface as well.
			socket = new Socket(host, PORT, wifiAddress == null ? null : InetAddress.getByName(wifiAddress), 0);
		} catch (IOException e) {
			callback.onError(e);
			return;
		}
		input = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		output = new PrintStream(socket.getOutputStream());
		new Thread(this).start();
	}

	/**
	 * Valid only after a successful connect, because input and output stay null when the
	 * constructor returned early.
	 */
	public final void send(String message) {
		output.println(message);
		output.flush();
	}

	/**
	 * Reads until the relay closes the connection. A socket closed by this side (leaving the
	 * table) ends the loop without a report.
	 */
	@Override
	public final void run() {
		try {
			String line;
			while ((line = input.readLine()) != null) {
				callback.onMessage(line);
			}
			callback.onDisconnect();
		} catch (IOException e) {
			if (!socket.isClosed()) {
				callback.onError(e);
			}
		}
	}
}
