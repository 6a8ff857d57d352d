package app.game;

import com.badlogic.gdx.Gdx;

/**
 * Response callback that forwards server results to LibGDX's rendering thread via Gdx.app.
 */
final class ServerEventListener implements ServerHelper.ResponseCallback {
    final HomeScreen screen;

    ServerEventListener(HomeScreen screen) {
        this.screen = screen;
    }

    /**
     * Posting runs the follow-up on the render thread, whatever thread delivers the response.
     * Error and success post different runnables.
     */
    @Override
    public final void onError(final String error) {
        Gdx.app.postRunnable(new PostLoadRunnable(this));
    }

    @Override
    public final void onSuccess(final String response) {
        Gdx.app.postRunnable(new LoginSuccessRunnable(this));
    }
}
