package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game's HTTP profile server (the address behind GameContext.getServerUrl()).
 * It listens on this machine's loopback address only and keeps the accounts in memory, found by
 * device_id. It answers what the game sends and reads (POST, JSON object in and out):
 * CreatePlayer.php (login: creates the account on first sight, answers the profile),
 * UpdatePlayerProfile.php (update, add_Cash_Chips), update.php (go_offline) and GetDetails.php
 * (bot_data: three opponents in the login profile format under "bot_data").
 */
public final class ProfileServer implements HttpHandler {
	private static final String[] BOT_NAMES = { "Alice", "Bruno", "Chen", "Dana", "Emil", "Farah", "Goran",
			"Hana", "Ivo", "Jade" };

	private final Map<String, JsonObject> accounts = new LinkedHashMap<String, JsonObject>();
	private final Random random = new Random();
	private int nextId = 1001;
	private HttpServer server;

	/** Starts a server on the loopback address (port 0 takes a free port) and gives its base URL. */
	public static String start(int port) throws IOException {
		return new ProfileServer().open(port);
	}

	/** Runs the server on its own: the first argument is the port (default 0); prints the URL. */
	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}

	private String open(int port) throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
		server.createContext("/", this);
		server.start();
		return "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/heartsgame/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String page = path.substring(path.lastIndexOf('/') + 1);
		JsonObject reply;
		int status = 200;
		try {
			JsonObject body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
			synchronized (this) {
				reply = answer(page, body);
			}
			if (reply == null) {
				status = 404;
				reply = result(false);
			}
		} catch (RuntimeException e) {
			status = 400;
			reply = result(false);
		}
		byte[] bytes = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JsonObject answer(String page, JsonObject body) {
		String method = text(body, "method");
		if (page.equals("CreatePlayer.php") && method.equals("login")) {
			return login(body);
		}
		if (page.equals("UpdatePlayerProfile.php") && method.equals("update")) {
			return update(body);
		}
		if (page.equals("UpdatePlayerProfile.php") && method.equals("add_Cash_Chips")) {
			JsonObject account = accounts.get(text(body, "device_id"));
			if (account == null) {
				return result(false);
			}
			account.addProperty("chips", account.get("chips").getAsLong() + body.get("chips").getAsLong());
			account.addProperty("cash", account.get("cash").getAsLong() + body.get("cash").getAsLong());
			return result(true);
		}
		if (page.equals("update.php") && method.equals("go_offline")) {
			JsonObject account = byId(text(body, "id"));
			if (account != null) {
				account.addProperty("status", false);
			}
			return result(account != null);
		}
		if (page.equals("GetDetails.php") && method.equals("bot_data")) {
			return bots(byId(text(body, "id")));
		}
		return null;
	}

	/** A new device_id gets a new account; a known one logs in again, keeping what is stored. */
	private JsonObject login(JsonObject body) {
		String deviceId = text(body, "device_id");
		JsonObject account = accounts.get(deviceId);
		if (account == null) {
			account = new JsonObject();
			account.addProperty("id", "HRTS_" + nextId++);
			account.addProperty("name", text(body, "name"));
			account.addProperty("gender", text(body, "gender"));
			account.addProperty("img_url", text(body, "img_url"));
			account.addProperty("email", text(body, "email"));
			account.addProperty("chips", 50000L);
			account.addProperty("cash", 10L);
			account.addProperty("current_card", "Black_Mark");
			account.addProperty("decks", "Black_Mark");
			account.addProperty("avtars", "Anime_Boy,Anime_Girl");
			account.addProperty("achivements", "achlg200");
			account.addProperty("game_played", 0);
			account.addProperty("game_won", 0);
			account.addProperty("current_avtar", "Anime_Boy/1.png");
			account.addProperty("xp", 5L);
			account.addProperty("won_chips", 0L);
			account.addProperty("device_id", deviceId);
			accounts.put(deviceId, account);
		} else {
			for (String field : new String[] { "name", "gender", "img_url", "email" }) {
				if (!text(body, field).isEmpty()) {
					account.addProperty(field, text(body, field));
				}
			}
		}
		account.addProperty("use_avtar_social", flag(body.get("use_avtar_social")) ? "1" : "0");
		account.addProperty("status", true);
		JsonObject reply = account.deepCopy();
		reply.addProperty("result", true);
		return reply;
	}

	/** The game writes game_win and current_deck where the login reply reads game_won and current_card. */
	private JsonObject update(JsonObject body) {
		JsonObject account = accounts.get(text(body, "device_id"));
		if (account == null) {
			account = byId(text(body, "id"));
		}
		if (account == null) {
			return result(false);
		}
		for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
			String key = entry.getKey();
			if (key.equals("method") || key.equals("id") || key.equals("device_id") || entry.getValue().isJsonNull()) {
				continue;
			}
			if (key.equals("game_win")) {
				key = "game_won";
			} else if (key.equals("current_deck")) {
				key = "current_card";
			} else if (key.equals("use_avtar_social")) {
				account.addProperty(key, flag(entry.getValue()) ? "1" : "0");
				continue;
			}
			account.add(key, entry.getValue());
		}
		return result(true);
	}

	/** Three opponents near the player's level and purse, named from a list. */
	private JsonObject bots(JsonObject player) {
		if (player == null) {
			return result(false);
		}
		JsonArray list = new JsonArray();
		int first = random.nextInt(BOT_NAMES.length);
		for (int i = 0; i < 3; i++) {
			JsonObject bot = new JsonObject();
			bot.addProperty("id", "HRTS_B" + (i + 1));
			bot.addProperty("name", BOT_NAMES[(first + i) % BOT_NAMES.length]);
			bot.addProperty("gender", i % 2 == 0 ? "male" : "female");
			bot.addProperty("img_url", "");
			bot.addProperty("email", "");
			bot.addProperty("chips", player.get("chips").getAsLong() + 10000 + random.nextInt(10000));
			bot.addProperty("cash", 0L);
			bot.addProperty("current_card", "Black_Mark");
			bot.addProperty("decks", "Black_Mark");
			bot.addProperty("avtars", "Anime_Boy,Anime_Girl");
			bot.addProperty("achivements", player.get("achivements").getAsString());
			bot.addProperty("status", true);
			bot.addProperty("game_played", player.get("game_played").getAsInt() + random.nextInt(20));
			bot.addProperty("game_won", random.nextInt(player.get("game_played").getAsInt() + 1));
			bot.addProperty("current_avtar", (i % 2 == 0 ? "Anime_Boy/" : "Anime_Girl/") + (1 + random.nextInt(10)) + ".png");
			bot.addProperty("xp", player.get("xp").getAsLong() + random.nextInt(20));
			bot.addProperty("won_chips", 0L);
			bot.addProperty("device_id", "bot" + i);
			bot.addProperty("use_avtar_social", "0");
			list.add(bot);
		}
		JsonObject reply = result(true);
		reply.add("bot_data", list);
		return reply;
	}

	private JsonObject byId(String id) {
		for (JsonObject account : accounts.values()) {
			if (account.get("id").getAsString().equals(id)) {
				return account;
			}
		}
		return null;
	}

	private static JsonObject result(boolean ok) {
		JsonObject reply = new JsonObject();
		reply.addProperty("result", ok);
		return reply;
	}

	private static String text(JsonObject body, String field) {
		JsonElement value = body.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static boolean flag(JsonElement value) {
		return value != null && !value.isJsonNull() && (value.getAsString().equals("1") || value.getAsString().equalsIgnoreCase("true"));
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
