/*
 * Runnable that, when run, shows the stored message as a short Android Toast on the stored
 * activity.
 */
package app.game;

import android.widget.Toast;

import com.weltavik.card.game.free.MainActivity;

public final class ShowToastTask implements Runnable {
	private MainActivity activity;
	private final String message;

	public ShowToastTask(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
