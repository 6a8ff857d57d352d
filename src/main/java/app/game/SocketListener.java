/*
 * Implementers receive every incoming line through onMessage, and the other methods report
 * connection events, with an InetAddress naming the peer where one is involved.
 */
package app.game;

import java.net.InetAddress;

/**
 * Events of the Wi-Fi table sockets: the relay on the host (ClientHub) and this device's own
 * client connection (SocketClient). onClientJoined reports a client that joined the relay and
 * onClientLeft one that left or was refused.
 */
public interface SocketListener {
	void onMessage(String message);

	void onReady();

	void onConnect(InetAddress address);

	void onClientLeft(InetAddress address);

	void onClientJoined(InetAddress address);

	void onError(Exception e);

	void onDisconnect();
}
