package app.game;

/**
 * Runnable that switches the game to guest mode and notifies the home screen.
 */
final class SetGuestModeRunnable implements Runnable {
    private ScreenHolder holder;

    SetGuestModeRunnable(ScreenHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Guest mode is set before the home screen is notified, so its handler sees the new mode.
        holder.home.game.loginMode = GameContext.LoginMode.GUEST;
        HomeScreen.enterLobby(holder.home);
    }
}
