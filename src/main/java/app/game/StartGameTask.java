/*
 * Task that hides the message banner, shows a popup with the given text on the game stage and
 * switches to the lobby screen.
 */
package app.game;

public final class StartGameTask implements Runnable {
    private PlayScreen3 screen;
    private final String name;

    public StartGameTask(PlayScreen3 screen, String name) {
        this.screen = screen;
        this.name = name;
    }

    @Override
    public final void run() {
        this.screen.game.messageBanner.hide();
        // The popup is kept in activeDialog and shown on the game's stage before the screen
        // change.
        this.screen.activeDialog =
                new PopupDialog(screen.game, null, this.name, null)
                        .show(screen.game.stage);

        this.screen.game.setScreen(new LobbyScreen(screen.game));
    }
}
