/*
 * Wraps a response callback so both outcomes reach the libGDX render thread. Each result is posted
 * with Gdx.app.postRunnable as a task holding this wrapper, the message and the wrapped callback.
 */
package app.game;

import com.badlogic.gdx.Gdx;

final class PostingCallbackWrapper implements ServerHelper.ResponseCallback {
    private final ServerHelper.ResponseCallback callback;
    final GameContext	game;
    PostingCallbackWrapper(GameContext game, ServerHelper.ResponseCallback callback) {
		 this.game = game;
		 this.callback = callback;
	}

	@Override
	public final void onError(String msg) {
		Gdx.app.postRunnable(new LoginFailTask(this,
                msg, this.callback));
	}

	@Override
	public final void onSuccess(String result) {
		Gdx.app.postRunnable(new LoginResponseHandler(this,
                result, this.callback));
	    
		
	}

}
