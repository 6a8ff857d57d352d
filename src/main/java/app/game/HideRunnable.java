/*
 * Runnable that hides the owning LobbyScreen's cityPanel when run.
 */
package app.game;

public final class HideRunnable implements Runnable {
    private LobbyScreen owner;

    public HideRunnable(LobbyScreen owner) {
        this.owner= owner;
    }

    @Override
    public final void run() {
        owner.cityPanel.setVisible(false);
    }
}
