/*
 * Holds the host side of a session: a fixed table of client threads, the listening socket and the
 * socket accepted last. ServerStartTask binds the socket and fills free slots, and each
 * ClientThread empties its own slot when it ends.
 */
package app.game;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public final class ClientHub {
	ServerController owner;
	ClientThread[] clients = new ClientThread[ServerController.maxClients];
	Socket clientSocket;
	ServerSocket serverSocket;

	public ClientHub(ServerController owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing until the server socket exists. It clears running on each client so its read
	 * loop ends after its next line, empties every slot under the table lock, then closes the
	 * listening socket.
	 */
	public final void stop() {
		try {
			if (serverSocket != null) {
				synchronized (clients) {
					for (int i = 0; i < ServerController.maxClients; i++)
						if (clients[i] != null) {
							clients[i].running = false;
							clients[i] = null;
						}
				}
				serverSocket.close();
			}
		} catch (IOException e) {

		}
	}

	/**
	 * Counts the non-null slots. For example, slots [thread, null, thread, null] give 2.
	 */
	public final int countClients() {
		int count = 0;
		if (clients != null) {
			for (int i = 0; i < clients.length; i++) {

				if (clients[i] != null) {
					count += 1;
				}

			}
		}
		return count;
	}

	/**
	 * Only clients whose host is set receive the line. An exception ends the loop silently, so
	 * later slots are skipped.
	 */
	public final void broadcast(String message) {
		try {
			synchronized (clients) {
				for (int i = 0; i < ServerController.maxClients; i++)
					if ((clients[i] != null) && (clients[i].host != null))
						clients[i].output.println(message);
			}
		} catch (Exception ignored) {
		}
	}
}
