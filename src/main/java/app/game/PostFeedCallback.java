/*
 * Handles the login result from PostFeedRunnable by posting LoginErrorRunnable on error or
 * OnlineModeRunnable on success to the render thread via Gdx.app.postRunnable.
 */
package app.game;

import com.badlogic.gdx.Gdx;

final class PostFeedCallback implements ServerHelper.ResponseCallback {
    final PostFeedRunnable task;

    PostFeedCallback(PostFeedRunnable task) {
        this.task= task;
    }

    @Override
    public final void onError(String detail) {
        Gdx.app.postRunnable(new LoginErrorRunnable(this));
    }

    @Override
    public final void onSuccess(String object) {
        Gdx.app.postRunnable(new OnlineModeRunnable(this));
    }
}
