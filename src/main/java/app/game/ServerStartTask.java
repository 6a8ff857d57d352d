/*
 * Runs the listening side of a session. It binds the hub's server socket to the Wi-Fi address,
 * signals onReady, then accepts connections until accept throws. Each accepted socket becomes a
 * started ClientThread in the first free slot and is reported with onClientJoined. When all slots
 * are taken, the peer gets a busy message, is reported as having left, and is disconnected.
 */
package app.game;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;

public final class ServerStartTask implements Runnable {

	private ClientHub hub;

	public ServerStartTask(ClientHub hub) {
		this.hub = hub;
	}

	@Override
	public final void run() {
		try {
			// If binding fails, the task returns without calling onReady.
			hub.serverSocket = new ServerSocket(SocketClient.PORT, 50, InetAddress.getByName(ServerController.getWifiAddress()));
			System.out.println("server started on " + ServerController.getWifiAddress() + " on port "
					+ hub.serverSocket.getLocalPort());
			hub.owner.onReady();
		} catch (IOException ignored) {
			return;
		}

		try {
			while (true) {
				// The loop ends only when accept throws, for example after ClientHub.stop closes
				// the server socket.
				hub.clientSocket = hub.serverSocket.accept();
				int i = 0;
				int j = ServerController.maxClients;
				for (i = 0; i < j; i++) {
					if (hub.clients[i] == null) {
						(hub.clients[i] = new ClientThread(hub.clientSocket, hub.clients, hub.owner)).start();
						hub.owner.onClientJoined(hub.clientSocket.getInetAddress());
						break;
					}
				}
				// i equals j only when no slot was free. For example, with 4 slots all occupied,
				// the loop leaves i at 4.
				if (i == j) {
					PrintStream os = new PrintStream(hub.clientSocket.getOutputStream());
					os.println("Server too busy. Try later.");
					os.close();
					hub.owner.onClientLeft(hub.clientSocket.getInetAddress());
					hub.clientSocket.close();
				}
			}
		} catch (IOException ignored) {
		}
	}
}
