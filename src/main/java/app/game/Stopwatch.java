/*
 * Holds a duration with elapsed and start times; start() runs once per started state and records
 * the current time in milliseconds.
 */
package app.game;

import java.io.Serializable;
import java.util.Calendar;

public final class Stopwatch
  implements Serializable
{
	public Stopwatch(int duration)
	  {
	    this.duration = duration;
	  }
  long elapsed;
  long duration;
  boolean started;
  long startTime;

  public final void start()
  {
    // Calls while already started return early, keeping the first start time.
    if (this.started)
      return;
    this.started = true;

    if (this.elapsed == 0L) {
      this.startTime = Calendar.getInstance().getTimeInMillis();
    } else {
      this.startTime = (Calendar.getInstance().getTimeInMillis());
    }
  }
}
