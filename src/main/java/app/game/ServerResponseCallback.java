/*
 * Acts both as the network callback and as the Runnable it posts. onSuccess and onError store the
 * reply in response and post this object to the render thread. There, run hides the room state,
 * reads the bots, and either shows an error popup or seats the bots and opens PlayScreen3 with the
 * stored city index and buy-in.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.hearts.model.ProfileData;

/**
 * Answer of the bot_data request for an online table. The reply lists the three opponents under
 * "bot_data", each with the profile fields of a login reply; they take the seats "bot0" to "bot2"
 * and the player sits at position 1. Both outcomes are handled on the render thread.
 */
final class ServerResponseCallback implements ServerHelper.ResponseCallback, Runnable {
	private final TableSelectListener listener;
	private final int cityIndex;
	private final long buyIn;
	private String response;

	ServerResponseCallback(TableSelectListener listener, int cityIndex, long buyIn) {
		this.listener = listener;
		this.cityIndex = cityIndex;
		this.buyIn = buyIn;
	}

	@Override
	public final void onError(String message) {
		response = null;
		Gdx.app.postRunnable(this);
	}

	@Override
	public final void onSuccess(String result) {
		response = result;
		Gdx.app.postRunnable(this);
	}

	@Override
	public final void run() {
		LobbyScreen screen = listener.screen;
		GameContext game = LobbyScreen.getGame(screen);
		game.roomState.hide();
		JsonValue bots = null;
		try {
			bots = new JsonReader().parse(response).get("bot_data");
		} catch (Exception e) {
			System.out.println("ServerResponseCallback " + e.getMessage());
		}
		// A null response leaves bots null through the catch, so errors, bad JSON and a list of
		// fewer than three all end at the popup. Three entries are also the most the loop below
		// reads.
		if (bots == null || bots.size < 3) {
			new PopupDialog(game, true).show(game.stage);
			return;
		}
		// Cleared first so seats from an earlier table do not outlive this one; any entries beyond
		// the third are ignored.
		game.botSeats.clear();
		for (int i = 0; i < 3; i++) {
			ProfileData bot = GameContext.parseProfile(bots.get(i));
			bot.isBot = true;
			game.botSeats.put("bot" + i, bot);
		}
		game.profile.tablePosition = 1;
		game.setScreen(new PlayScreen3(game, buyIn, LobbyScreen.City.values()[cityIndex], screen.getHands(screen),
				screen.getPoints(screen), 1000));
	}
}
