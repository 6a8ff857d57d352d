/*
 * Moves the player into a table from the lobby. On the server side it builds the deck, seats the
 * local profile, and opens the play screen at once. Otherwise it shows a status and asks for game
 * data over the session.
 */
package app.game;

public final class JoinTableRunnable implements Runnable {

	private LobbyScreen screen;

	public JoinTableRunnable(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		// On the host, the deck is built and the table entered directly; otherwise a status is
		// shown and game data is requested.
		if (LobbyScreen.getGame(screen).isServer) {
			OnlineTableScreen.buildDeck();
			// The deck is joined with commas and any brackets are stripped, giving a plain list
			// string in tableMap under "cards".
			LobbyScreen.getGame(screen).tableMap.put("cards", OnlineTableScreen.deckCards.toString(",").replace("[", "").replace("]", ""));

			LobbyScreen.getGame(screen).profile.add =LobbyScreen.getGame(screen).getSessionId();

			// The host takes seat 0 and is stored in botSeats under "bot0".
			LobbyScreen.getGame(screen).profile.tablePosition = 0;
			LobbyScreen.getGame(screen).botSeats.put("bot0", LobbyScreen.getGame(screen).profile);
			// The city comes from tableMap as a string. valueOf throws if it is not a City
			// constant.
			final LobbyScreen.City city = LobbyScreen.City.valueOf((String) LobbyScreen.getGame(screen).tableMap.get("city"));
			final long price = screen.cityChips[city.ordinal()];

			LobbyScreen.getGame(screen).setScreen(new PlayScreen3(LobbyScreen.getGame(screen), price, city, LobbyScreen.getPointsTable(screen), LobbyScreen.getChipsTable(screen), 1000));
		} else {
			LobbyScreen.getGame(screen).roomState.label.setText("Joinning Table...");
			LobbyScreen.getGame(screen).roomState.show(LobbyScreen.getGame(screen).stage);
			// The map is cleared, so the request carries only the method name.
			LobbyScreen.getGame(screen).requestParams.clear();
			LobbyScreen.getGame(screen).requestParams.put("method", "getGameData");
			LobbyScreen.getGame(screen).sendSessionMessage(LobbyScreen.getGame(screen).gson.toJson(LobbyScreen.getGame(screen).requestParams));
		}
	}
}
