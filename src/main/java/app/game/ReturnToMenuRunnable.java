package app.game;

/**
 * Runnable that clears the room state and shows a popup dialog.
 */
final class ReturnToMenuRunnable implements Runnable {
    private ScreenHolder holder;

    ReturnToMenuRunnable(ScreenHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Clears the room state first, then shows the popup on the game's stage.
        holder.home.game.roomState.clear();
        new PopupDialog(holder.home.game, true).show(holder.home.game.stage);
    }
}
