/*
 * Runs a host GameContext as a table server on loopback and joins it from a raw socket bound to a
 * second loopback address. Each line is a sender address or key, an underscore, then a JSON body
 * or a plain value. The host starts its ClientHub server on its own thread and connects its own
 * client to it. Setup waits until two clients are relayed. Because the server answers on its own
 * threads, tests poll with await and read with a timeout. Teardown closes the guest, shuts the hub
 * down, disconnects, and restores the system property, GameContext.instance and Gdx.app.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.hearts.model.ProfileData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A Wi-Fi table on loopback: the host phone (127.0.0.2) runs its table server on port 2222 and
 * is connected to it through its own SocketClient; the joining phone (127.0.0.3) is a plain
 * socket that sends the lines a phone sends. The host's ServerEventHandler answers them.
 */
public class WifiTableTest {
	private static final String HOST = "127.0.0.2";
	private static final String GUEST = "127.0.0.3";

	private Application savedApp;
	private GameContext savedInstance;
	private GameContext host;
	private Socket guest;
	private BufferedReader guestIn;
	private PrintStream guestOut;

	@Before
	public void openTable() throws Exception {
		savedApp = Gdx.app;
		savedInstance = GameContext.instance;
		// Screen changes are posted to the render thread; there is none here, so they are dropped.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> null);
		// The table address is given through this system property, which closeTable clears.
		System.setProperty("hearts.wifi.address", HOST);

		host = new GameContext(null);
		GameContext.instance = host;
		host.loginMode = GameContext.LoginMode.ONLINE;
		host.tableMap.put("city", "atlantic");
		host.tableMap.put("hand", "10");
		host.tableMap.put("points", "0");
		// The hub is created before the server task is started with it.
		host.connectivity.hub = new ClientHub(host.connectivity);
		new Thread(new ServerStartTask(host.connectivity.hub)).start();
		// Once isServer is true, the host connects to its own server as an ordinary client.
		await(() -> host.isServer);
		host.connectToDevice(ServerController.getWifiAddress());
		assertTrue(host.socketOpen);
		// The host sits at seat 0, as JoinTableRunnable seats it.
		host.tableMap.put("cards", "C1,C2,C3");
		host.profile = profile("Hosta", HOST);
		host.botSeats.put("bot0", host.profile);

		// Binding the local side to the guest address makes the host see the guest by that
		// address, which keys its lines and seat. Local port 0 lets the system choose a port.
		guest = new Socket(InetAddress.getByName(HOST), 2222, InetAddress.getByName(GUEST), 0);
		// Reads time out after five seconds, so a missing reply fails the test instead of hanging
		// it.
		guest.setSoTimeout(5000);
		guestIn = new BufferedReader(new InputStreamReader(guest.getInputStream()));
		guestOut = new PrintStream(guest.getOutputStream(), true);
		// Two relayed clients means the host's own connection plus the guest.
		await(() -> relayed() == 2);
	}

	@After
	public void closeTable() throws Exception {
		guest.close();
		// The hub may already be gone if the test stopped the table. isServer is cleared before
		// shutdown.
		if (host.connectivity.hub != null) {
			host.isServer = false;
			host.connectivity.shutdown();
		}
		host.disconnect();
		System.clearProperty("hearts.wifi.address");
		GameContext.instance = savedInstance;
		Gdx.app = savedApp;
	}

	@Test
	public void joiningPhoneGetsTheTableAndASeat() throws Exception {
		// The reply line containing gameData carries the table map as a JSON string under the data
		// field.
		guestOut.println(GUEST + "_{\"method\":\"getGameData\"}");
		JsonValue table = new JsonReader().parse(body(readUntil(guestIn, "\"gameData\"")).getString("data"));
		assertEquals("atlantic", table.getString("city"));
		assertEquals("10", table.getString("hand"));
		assertEquals("0", table.getString("points"));
		assertEquals("C1,C2,C3", table.getString("cards"));

		// The details go as JSON after the guest address. The host seats the guest at bot1 and
		// answers with a users_data line.
		guestOut.println(GUEST + "_" + host.gson.toJson(details("Remy")));
		String users = readUntil(guestIn, "users_data");
		assertEquals(GUEST, ((ProfileData) host.botSeats.get("bot1")).add);

		// The joining phone's own handler seats everybody where the host put them.
		GameContext phone = new GameContext(null);
		// A fresh game feeds that users_data line to its own event bus, as a joining phone's
		// handler would.
		phone.eventBus.onMessage(users);
		assertEquals("Hosta", ((ProfileData) phone.botSeats.get("bot0")).name);
		assertEquals(0, ((ProfileData) phone.botSeats.get("bot0")).tablePosition);
		assertEquals("Remy", ((ProfileData) phone.botSeats.get("bot1")).name);
		assertEquals(1, ((ProfileData) phone.botSeats.get("bot1")).tablePosition);
	}

	@Test
	public void movesReachTheirSeatAndReadyPlayersAreCounted() throws Exception {
		host.roundState = GameContext.RoundState.PASSING;
		// In the passing phase, a guest line of card codes is stored in tableMap under the guest's
		// address.
		guestOut.println(GUEST + "_C1,H13,S11");
		await(() -> "C1,H13,S11".equals(host.tableMap.get(GUEST)));
		// Removed so the later null check shows that the host's own move did not land under the
		// guest's address.
		host.tableMap.remove(GUEST);

		host.roundState = GameContext.RoundState.PLAYING;
		// A host move reaches the guest as key_value and is also stored in tableMap under its key,
		// here 4242.
		host.sendMessage("4242", "H12");
		assertEquals("4242_H12", readUntil(guestIn, "4242_"));
		await(() -> "H12".equals(host.tableMap.get("4242")));
		assertNull(host.tableMap.get(GUEST));

		host.roundState = GameContext.RoundState.ROUND_FINISH;
		guestOut.println(GUEST + "_playNext");
		host.sendSessionMessage("playNext");
		// One playNext from the guest and one from the host count as two requests for the next
		// hand.
		await(() -> host.nextHandRequests == 2);
	}

	@Test
	public void aLineWaitsWhileALeavingClientFreesItsSlot() throws Exception {
		// A leaving client frees its slot holding the slots' lock: a line relayed meanwhile waits.
		guest.setSoTimeout(300);
		// Holding the clients lock on the test thread keeps the relay from sending the line.
		synchronized (host.connectivity.hub.clients) {
			guestOut.println("held");
			try {
				// A line read here fails the test. The expected outcome is the timeout exception.
				fail(readUntil(guestIn, "held"));
			} catch (SocketTimeoutException expected) {
			}
		}
		guest.setSoTimeout(5000);
		// Once the lock is released, the held line is relayed.
		assertEquals("held", readUntil(guestIn, "held"));
	}

	@Test
	public void leavingIsToldByAddressAndTheHostLeavingStopsTheTable() throws Exception {
		// A third client on another loopback address, which stays connected to watch the leave and
		// the shutdown.
		Socket other = new Socket(InetAddress.getByName(HOST), 2222, InetAddress.getByName("127.0.0.4"), 0);
		other.setSoTimeout(5000);
		BufferedReader otherIn = new BufferedReader(new InputStreamReader(other.getInputStream()));
		await(() -> relayed() == 3);

		// @quit gets a goodbye line back to the leaver and a disconnect message carrying the
		// leaver's address to the others.
		guestOut.println("@quit");
		assertEquals("*** Bye " + GUEST + " ***", readUntil(guestIn, "Bye"));
		assertEquals(GUEST, body(readUntil(otherIn, "disconnect")).getString("ip"));

		// A fresh TweenSetup starts with no tweens. disconnect schedules the shutdown through a
		// tween, which is stepped by hand here because no render loop runs.
		host.animationManager = new TweenSetup();
		host.disconnect();
		await(() -> host.animationManager.tweenManager.size() > 0);
		for (int i = 0; i < 10 && host.isServer; i++) {
			host.animationManager.tweenManager.update(0.5f);
		}
		assertFalse(host.isServer);
		assertNull(host.connectivity.hub);
		// The remaining client receives the host's address followed by _shutdown.
		assertEquals(HOST + "_shutdown", readUntil(otherIn, "shutdown"));
		other.close();
	}

	/** Sockets the relay has taken in and sends to. */
	private int relayed() {
		int count = 0;
		for (ClientThread client : host.connectivity.hub.clients) {
			// Empty slots and clients without a host are not counted.
			if (client != null && client.host != null) {
				count++;
			}
		}
		return count;
	}

	private static ProfileData profile(String name, String add) {
		ProfileData profile = new ProfileData();
		profile.name = name;
		profile.add = add;
		profile.current_avtar = "Anime_Boy/1.png";
		profile.currentDeck = "Black_Mark";
		profile.achivements = "";
		profile.img_url = "";
		profile.chips = 100000;
		return profile;
	}

	/** What EnterTableRunnable sends for the joining player. */
	private static java.util.Map<String, Object> details(String name) {
		java.util.Map<String, Object> details = new java.util.HashMap<String, Object>();
		details.put("method", "get_usersDetails");
		details.put("name", name);
		details.put("add", GUEST);
		details.put("current_avtar", "Anime_Girl/2.png");
		details.put("achivements", "");
		details.put("game_won", 1);
		details.put("game_played", 3);
		details.put("xp", 40L);
		details.put("chips", 90000L);
		details.put("currentDeck", "Black_Mark");
		details.put("useSocialAvtar", false);
		details.put("isBot", false);
		details.put("img_url", "");
		return details;
	}

	private static JsonValue body(String line) {
		// Splits at the first underscore only, so the JSON body may itself contain underscores.
		return new JsonReader().parse(line.split("_", 2)[1]);
	}

	private static String readUntil(BufferedReader in, String part) throws Exception {
		// Lines without the text are skipped. End of stream fails the test, and a read timeout
		// throws SocketTimeoutException.
		for (String line; (line = in.readLine()) != null;) {
			if (line.contains(part)) {
				return line;
			}
		}
		throw new AssertionError("no line with " + part);
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms up to 500 times, about five seconds, then asserts the condition one
		// last time.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
}
