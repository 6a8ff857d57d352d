/*
 * Timer tick that counts the owner's elapsed value up while not running and down while running,
 * formatting each value before it changes.
 */
package app.game;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
	private GameTimer timerOwner;

	public CountdownTask(GameTimer timer) {
		timerOwner = timer;
	}

	@Override
	final public void run() {
		if (!timerOwner.running) {
			timerOwner.formatTime(timerOwner.elapsed++);
			return;
		}

		// At zero or below, the old java.util.Timer is cancelled, which makes it unusable, and
		// replaced before onTimeout runs. The post-decrement below still follows, so 0 is shown
		// and elapsed becomes -1.
		if(timerOwner.elapsed <= 0){
			timerOwner.timer.cancel();
			timerOwner.timer = new Timer();
			timerOwner.onTimeout.execute();
		}
		timerOwner.formatTime(timerOwner.elapsed--);
	}
}
