/*
 * Runnable that selects index 1 in the given LobbyScreen's wheelList when run.
 */
package app.game;

final class ScreenTask implements Runnable
{

    private LobbyScreen screen;

    ScreenTask(LobbyScreen lobbyScreen)
    {
        this.screen = lobbyScreen;
    }

    public final void run() {
        this.screen.wheelList.select(1);
    }
}
