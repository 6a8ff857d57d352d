/*
 * Selects the last wheel-list entry in the lobby; the level names supply only the count.
 */
package app.game;

final class LevelStarter implements Runnable {
	private LobbyScreen host;
	private final String[] levels;

	LevelStarter(LobbyScreen lobbyScreen, String[] levelNames) {
		host = lobbyScreen;
		levels = levelNames;
	}

	@Override
	public final void run() {
		host.wheelList.selectIndex(levels.length - 1);
	}
}
