/*
 * Coordinates a local-network session. It resolves a host and opens a SocketClient to it, finds
 * the device's Wi-Fi IPv4 address, and shuts down its ClientHub. It is also the SocketListener
 * that the hub's threads and ServerStartTask report to. Each event is passed to the
 * ServerEventHandler only when one is set.
 */
package app.game;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

public final class ServerController implements SocketListener {
	/**
	 * Used only in log messages; ServerStartTask binds SocketClient.PORT.
	 */
	private static int SERVER_PORT = 2222;

	/**
	 * Sets the length of each ClientHub's client table when the hub is created, and bounds the
	 * slot search in ServerStartTask.
	 */
	public static int maxClients = 4;
	public ClientHub hub;
	public SocketClient client;
	ServerEventHandler listener;

	public ServerController(ServerEventHandler listener) {
		this.listener = listener;
	}

	/**
	 * The handler hears of the connection only if the client opened a socket. An IOException
	 * prints the trace and ends the process through System.exit.
	 */
	private void connect(InetAddress host) {
		try {
			client = new SocketClient(host, new CallbackHolder(this));
			if (client.socket != null) {
				listener.onConnect(client.socket != null ? client.socket.getInetAddress() : null);
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(0);
		}
	}

	@Override
	public final void onMessage(String message) {
		if (listener != null)
			listener.onMessage(message);
	}

	@Override
	public final void onReady() {
		if (listener != null)
			listener.onReady();
	}

	@Override
	public final void onConnect(InetAddress address) {
		
		// Logs the address and the current client count before forwarding, so the hub must already
		// be assigned.
		System.out.println("client " + address.toString() + " connected on port " + SERVER_PORT);
		System.out.println("total clients are " + countClients());
		if (listener != null)
			listener.onConnect(address);
	}

	/**
	 * hub must be assigned before onConnect or onClientJoined run, because it is read here without a
	 * null check.
	 */
	private int countClients() {
		return hub.countClients();
	}

	@Override
	public final void onClientLeft(InetAddress address) {
		if (listener != null)
			listener.onClientLeft(address);
	}

	/**
	 * A name that cannot be resolved returns silently, without connecting.
	 */
	public final void lookupHost(String name) {
		InetAddress host = null;
		try {
			host = InetAddress.getByName(name);
			System.out.println("Connectivity.HostName" + host.getHostName());

			connect(host);
		} catch (UnknownHostException e) {
			return;
		}
	}

	public static String getWifiAddress() {
		return findWifiAddress();
	}

	/**
	 * The system property hearts.wifi.address, when set, stands for the wlan interface's address.
	 */
	private static String findWifiAddress() {
		if (System.getProperty("hearts.wifi.address") != null)
			return System.getProperty("hearts.wifi.address");
		// Returns the first IPv4 address on an interface whose display name contains "wlan".
		// Returns null if there is no such interface or if listing interfaces fails.
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses()))
					if (address instanceof Inet4Address && ni.getDisplayName().contains("wlan")) {
						String wifiAddress = address.getHostAddress();
						if (wifiAddress != null)
							return wifiAddress;
					}
			}
		} catch (SocketException e) {
			System.out.println("Connectivity.getWifiAddress()  " + e.getMessage());
		}
		return null;
	}

	public final void shutdown() {
		if (hub != null) {
			// Broadcasts "<wifi address>_shutdown", or "null_shutdown" when no address is found.
			// The broadcast must come before stop, because stop empties the client table.
			hub.broadcast(findWifiAddress() + "_" + "shutdown");
			hub.stop();
			// Clearing the reference makes a second shutdown skip the broadcast and the stop.
			hub = null;
		}
		System.gc();
	}

	@Override
	public final void onError(Exception e) {
		if (listener != null)
			listener.onError(e);
	}

	@Override
	public final void onDisconnect() {
		if (listener != null)
			listener.onDisconnect();
	}

	@Override
	public final void onClientJoined(InetAddress address) {
		
		// Logs the same way as onConnect, then passes the join to the handler.
		System.out.println("client " + address.toString() + " connected on port " + SERVER_PORT);
		System.out.println("total clients are " + countClients());
		if (listener != null)
			listener.onClientJoined(address);
	}
}
