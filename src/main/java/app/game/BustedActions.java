package app.game;

public final class BustedActions implements BustedPopup.BustedCallbacks {
    private PlayScreen2 game;
    private final boolean restart;
    private final boolean animate;

    public BustedActions(PlayScreen2 playScreen2, boolean restart) {
        game = playScreen2;
        this.restart = restart;
        animate = true;
    }

    @Override
    public final void onQuit() {
        // Quit and statistics pass the same arguments; statistics (the New Game button) goes
        // through PlayScreen2.startNextGame.
        game.showStatistics(false, restart, true, true);
    }

    @Override
    public final void onNewGame() {
        PlayScreen2.getTable(game);
        // Shows the current bet as lost chips, then returns to the lobby.
        PlayScreen2.getGame(game).enqueuePopup(new LostDialog(PlayScreen2.getGame(game), new StringBuilder(String.valueOf(PlayScreen2.getBet(game))).toString(), "LOST   CHIPS"));
        PlayScreen2.getGame(game).setScreen(new LobbyScreen(PlayScreen2.getGame(game)));
    }

    @Override
    public final void onStatistics() {
        PlayScreen2.startNextGame(game, false, restart, true, true);
    }
}
