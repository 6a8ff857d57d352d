package app.game;

import com.weltavik.card.game.free.MainActivity;

/**
 * Starts an AsyncRequest with the url, the body and the listener each time it runs.
 */
public final class AsyncLauncherRunnable implements Runnable {

    private MainActivity activity;
    private final String url;
    private final String body;
    private final ServerHelper.ResponseCallback listener;

    public AsyncLauncherRunnable(MainActivity activity, String url, String body, ServerHelper.ResponseCallback listener) {
        this.activity = activity;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    /**
     * A new request object is built on every run. Its inputs come through the constructor, not
     * through execute.
     */
    @Override
    public final void run() {
        (new AsyncRequest(this.url, this.body, this.listener)).execute(new String[0]);
    }
}
