/*
 * Serves one accepted socket as a line relay. After opening its streams, it records its peer's
 * host once it finds itself in the shared client table. It then prints each line it reads to every
 * registered client, the sender included. The loop stops on end of stream, a line starting with
 * @quit or @Disconnect, a disconnected socket, or running being cleared by ClientHub.stop. A
 * normal exit sends a farewell, reports onClientLeft and closes the streams. After a normal exit
 * or an IOException, the thread removes itself from the table.
 */
package app.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;

public final class ClientThread extends Thread {
	private final ClientThread[] clients;
	private DataInputStream input;
	private InetAddress address;
	PrintStream output;
	String host;
	private Socket socket;
	private ServerController owner;
	private int maxClients;

	/**
	 * Set true once the streams are open; clearing it ends the read loop after the current line.
	 */
	boolean running;

	public ClientThread(Socket socket, ClientThread[] clients, ServerController owner) {
		this.host = null;
		this.input = null;
		this.output = null;
		this.socket = socket;
		this.clients = clients;
		this.owner = owner;
		this.maxClients = clients.length;
	}

	@Override
	public final void run() {
		int maxClientsCount = this.maxClients;
		ClientThread[] localClients = this.clients;

		try {
			this.input = new DataInputStream(this.socket.getInputStream());
			this.output = new PrintStream(this.socket.getOutputStream());
			String hostAddress = this.socket.getInetAddress().getHostAddress();
			// The host is recorded only when this thread is already in the table. Until then,
			// broadcasts skip it because they require a non-null host.
			synchronized (this) {
				for (int i = 0; i < maxClientsCount; i++)
					if ((localClients[i] != null) && (localClients[i] == this)) {
						this.host = hostAddress;
						this.address = InetAddress.getByName(this.host);
						break;
					}
			}
			this.running = true;
			while (this.running) {
				String line = this.input.readLine();
				// Stop on a closed connection, end of stream or a quit command; relay anything else to every client.
				if (!this.socket.isConnected() || ((line == null) || line.startsWith("@quit") || line.startsWith("@Disconnect"))) {
					this.running = false;
					break;
				}

				// Every client with a host gets the line, including the one that sent it.
				synchronized (localClients) {
					for (int i = 0; i < maxClientsCount; i++)
						if ((localClients[i] != null) && (localClients[i].host != null))
							localClients[i].output.println(line);
				}

			}

			// The farewell goes out before the streams close, and the owner is then notified
			// through onClientLeft.
			this.output.println("*** Bye " + hostAddress + " ***");
			this.owner.onClientLeft(InetAddress.getByName(hostAddress));
			this.input.close();
			this.output.close();
			this.socket.close();
		} catch (IOException e) {
			// On an I/O error, onClientLeft is not called, but the table cleanup below still runs.
			System.out.println("clientThread.run()  " + e.getMessage());
			try {
				this.socket.close();
			} catch (IOException ignored) {
			}
		}
		// The search is by identity, so a slot already taken by a newer thread is left alone.
		synchronized (localClients) {
			for (int i = 0; i < maxClientsCount; i++)
				if (localClients[i] == this) {
					localClients[i].running = false;
					localClients[i] = null;
				}
		}
	}
}
