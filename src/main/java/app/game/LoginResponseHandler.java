/*
 * Runnable that parses a login response as JSON, stores the parsed profile on the game when its
 * result flag is true, and then hands the raw response to the callback.
 */
package app.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

final class LoginResponseHandler implements Runnable {

	private final String response;
	private final ServerHelper.ResponseCallback callback;
	private PostingCallbackWrapper owner;

	LoginResponseHandler(PostingCallbackWrapper owner, final String response,
			ServerHelper.ResponseCallback callback) {

		this.owner = owner;
		this.response = response;
		this.callback = callback;
	}

	@Override
	public final void run() {

		System.out.println("login success" + this.response);
		try {

			JsonValue value = (new JsonReader()).parse(this.response);

			// A false result still reaches onSuccess; any exception in parsing, profile reading or
			// onSuccess itself sends the raw response to onError instead.
			boolean result = value.getBoolean("result");
			if (result) {
				owner.game.profile = GameContext.parseProfile(value);
			}
			if (this.callback != null) {
				this.callback.onSuccess(this.response);
			}

		} catch (Exception e) {
			if (this.callback != null) {
				this.callback.onError(response);
			}
		}

	}
}
