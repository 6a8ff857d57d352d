/*
 * Handles the logout request callbacks and clears the stored social network choice. The three
 * listener methods only print to standard output; logout removes the key, saves, and then notifies
 * the callback.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class LogoutListener implements RequestListener {

	private MainActivity activity;
	private Callback callback;

	public LogoutListener(final MainActivity activity, final Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onFail2(String errorMsg) {
		System.out.println("MainActivity.logout(...).new OnLogoutListener() {...}.onFail()" + errorMsg);
	}

	@Override
	public final void onException2(Exception e) {
		System.out.println("MainActivity.logout(...).new OnLogoutListener() {...}.onException()" + e.getMessage());
	}

	@Override
	public final void onThinking2() {
		System.out.println("MainActivity.logout(...).new OnLogoutListener() {...}.onThinking()");
	}

	public final void logout() {
		Preferences preferences = MainActivity.getGameState(activity).preferences;
		String key = GameConstants.socialNetworkNameKey;
		// The stored key is encoded, so it has to be mapped the same way before removal
		preferences.store.remove(Preferences.encrypt(key, preferences.keyCipher));
		// Flushing writes the removal out before the callback runs.
		preferences.store.flush();
		callback.onComplete();
	}

}
