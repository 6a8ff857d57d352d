/*
 * Clears a DelayedTask's counter, tracker and pending task. It does nothing when the counter is
 * already zero.
 */
package app.game;

final class CounterResetRunnable implements Runnable {

	private DelayedTask timer;

	CounterResetRunnable(final DelayedTask timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		if (timer.counter != 0) {
			timer.counter = 0;
			timer.tracker.set(0);
			timer.pending = null;
		}
	}

}
