package app.game;

import com.weltavik.card.game.free.MainActivity;

/**
 * Starts an AsyncRequest with the two strings and the listener each time it runs.
 */
public final class AsyncLauncherRunnable implements Runnable {

    private MainActivity activity;
    private final String first;
    private final String second;
    private final ServerHelper.ResponseCallback listener;

    public AsyncLauncherRunnable(MainActivity activity, String s, String s1, ServerHelper.ResponseCallback listener) {
        this.activity = activity;
        this.first = s;
        this.second = s1;
        this.listener = listener;
    }

    /**
     * A new request object is built on every run. Its inputs come through the constructor, not
     * through execute.
     */
    @Override
    public final void run() {
        (new AsyncRequest(this.first, this.second, this.listener)).execute(new String[0]);
    }
}
