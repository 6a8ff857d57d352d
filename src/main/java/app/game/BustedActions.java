/*
 * Handles the three buttons of the busted popup for one PlayScreen2. Quit and statistics pass the
 * stored restart flag on to the screen, and new game records the lost bet before returning to the
 * lobby.
 */
package app.game;

public final class BustedActions implements BustedPopup.BustedCallbacks {
    private PlayScreen2 screen;
    private final boolean restart;
    private final boolean animate;

    public BustedActions(PlayScreen2 playScreen2, boolean restart) {
        screen = playScreen2;
        this.restart = restart;
        animate = true;
    }

    @Override
    public final void onQuit() {
        // Quit and statistics pass the same arguments; statistics (the New Game button) goes
        // through PlayScreen2.startNextGame.
        screen.showStatistics(false, restart, true, true);
    }

    @Override
    public final void onNewGame() {
        PlayScreen2.getTable(screen);
        // The lost-chips dialog is queued before the lobby screen is set, with the current bet
        // converted to text as its amount.
        PlayScreen2.getGame(screen).enqueuePopup(new LostDialog(PlayScreen2.getGame(screen), String.valueOf(PlayScreen2.getBet(screen)), "LOST   CHIPS"));
        PlayScreen2.getGame(screen).setScreen(new LobbyScreen(PlayScreen2.getGame(screen)));
    }

    @Override
    public final void onStatistics() {
        PlayScreen2.startNextGame(screen, false, restart, true, true);
    }
}
