/*
 * Runnable whose run does nothing.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class NoOpRunnable implements Runnable {
    private MainActivity activity;

    public NoOpRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
