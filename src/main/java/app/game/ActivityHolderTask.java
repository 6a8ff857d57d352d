/*
 * A Runnable that keeps a reference to the main activity but whose run method does nothing.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class ActivityHolderTask implements Runnable {
	private MainActivity activity;

	public ActivityHolderTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	}
}
