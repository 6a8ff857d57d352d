/*
 * Receives a server response and moves its handling onto the libGDX render thread. An error posts
 * ReturnToMenuRunnable and a success posts SetGuestModeRunnable; the message text is ignored in
 * both cases.
 */
package app.game;

import com.badlogic.gdx.Gdx;

final class ScreenHolder implements ServerHelper.ResponseCallback {
    final HomeScreen home;

    ScreenHolder(HomeScreen home) {
        this.home = home;
    }

    @Override
    public final void onError(String message) {
        Gdx.app.postRunnable(new ReturnToMenuRunnable(this));
    }

    @Override
    public final void onSuccess(String message) {
        Gdx.app.postRunnable(new SetGuestModeRunnable(this));
    }
}
