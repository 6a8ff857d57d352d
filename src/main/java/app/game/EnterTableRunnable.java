/*
 * Enters a table for the named city if the player can afford it. It switches to the play screen
 * and sends the player's details as a JSON session message. Otherwise it disconnects and shows a
 * not-enough-chips dialog. Table settings come from the game's tableMap, and the request is built
 * in the shared requestParams map.
 */
package app.game;

public final class EnterTableRunnable implements Runnable {

	private LobbyScreen screen;
	private final String cityName;

	public EnterTableRunnable(final LobbyScreen screen, final String cityName) {
		this.screen = screen;
		this.cityName = cityName;
	}

	@Override
	public final void run() {
		// The price is looked up by the City's ordinal in cityChips. valueOf throws
		// IllegalArgumentException if cityName is not a City constant.
		final long price = screen.cityChips[LobbyScreen.City.valueOf(cityName).ordinal()];
		// Equality is enough: with 500 chips, a 500-chip table is entered.
		if (price <= LobbyScreen.getGame(screen).profile.chips) {
			LobbyScreen.getGame(screen).roomState.hide();

			LobbyScreen.getGame(screen).connectionType = GameContext.ConnectionType.WIFI;
			// hand and points are stored as strings. A missing key gives null, and parseInt then
			// throws NumberFormatException.
			final int hand = Integer.parseInt((String) LobbyScreen.getGame(screen).tableMap.get("hand"));
			final int points = Integer.parseInt((String) LobbyScreen.getGame(screen).tableMap.get("points"));
			// The new screen is set before the details message is sent.
			LobbyScreen.getGame(screen).setScreen(new PlayScreen3(LobbyScreen.getGame(screen), price, LobbyScreen.City.valueOf(cityName), hand, points, 1000));
			// Clearing first keeps keys from an earlier request out of this message.
			LobbyScreen.getGame(screen).requestParams.clear();
			LobbyScreen.getGame(screen).requestParams.put("method", "get_usersDetails");
			LobbyScreen.getGame(screen).requestParams.put("name", LobbyScreen.getGame(screen).profile.name);
			LobbyScreen.getGame(screen).requestParams.put("add", LobbyScreen.getGame(screen).getSessionId());
			LobbyScreen.getGame(screen).requestParams.put("current_avtar", LobbyScreen.getGame(screen).profile.current_avtar);
			LobbyScreen.getGame(screen).requestParams.put("achivements", LobbyScreen.getGame(screen).profile.achivements);
			LobbyScreen.getGame(screen).requestParams.put("game_won", LobbyScreen.getGame(screen).profile.game_won);
			LobbyScreen.getGame(screen).requestParams.put("game_played", LobbyScreen.getGame(screen).profile.game_played);
			LobbyScreen.getGame(screen).requestParams.put("xp", LobbyScreen.getGame(screen).profile.xp);
			LobbyScreen.getGame(screen).requestParams.put("chips", LobbyScreen.getGame(screen).profile.chips);
			LobbyScreen.getGame(screen).requestParams.put("currentDeck", LobbyScreen.getGame(screen).profile.currentDeck);
			LobbyScreen.getGame(screen).requestParams.put("useSocialAvtar", LobbyScreen.getGame(screen).profile.useSocialAvtar);
			LobbyScreen.getGame(screen).requestParams.put("isBot", false);
			// A null image URL is sent as an empty string rather than omitted.
			LobbyScreen.getGame(screen).requestParams.put("img_url", LobbyScreen.getGame(screen).profile.img_url == null ? "" : LobbyScreen.getGame(screen).profile.img_url);
			// The whole map is serialised with gson and sent as one message.
			LobbyScreen.getGame(screen).sendSessionMessage(LobbyScreen.getGame(screen).gson.toJson(LobbyScreen.getGame(screen).requestParams));
		} else {
			// Not enough chips: the status is hidden and the session dropped before the dialog
			// appears.
			LobbyScreen.getGame(screen).roomState.hide();
			LobbyScreen.getGame(screen).disconnect();
			final NotEnoughChipsDialog dialog = new NotEnoughChipsDialog(LobbyScreen.getGame(screen), null, "Unfortunately you don't have enough \n chips to play on this table");
			dialog.show(LobbyScreen.getGame(screen).stage);
		}
	}

}
