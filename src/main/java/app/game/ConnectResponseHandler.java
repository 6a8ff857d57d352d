/*
 * Receives the server's answer to a ConnectTask login and moves the follow-up work onto the libGDX
 * application thread with Gdx.app.postRunnable.
 */
package app.game;

import com.badlogic.gdx.Gdx;

final class ConnectResponseHandler implements ServerHelper.ResponseCallback {
    final ConnectTask task;
    private final String request;
    private final long startTime;

    ConnectResponseHandler(ConnectTask task, String request, long startTime) {
        this.task = task;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public final void onError(final String s) {
        // The error text is dropped. Only this handler, and through it the task, reach
        // OwnerRunnable.
        Gdx.app.postRunnable(new OwnerRunnable(this));
    }

    @Override
    public final void onSuccess(final String s) {
        // The prefixed id and start time go on to PreferenceSaveTask.
        Gdx.app.postRunnable(new PreferenceSaveTask(this, this.request, this.startTime));
    }
}
