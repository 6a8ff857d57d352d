/*
 * Holds a polling period and the time of its last firing, both kept in nanoseconds.
 */
package app.game;

/**
 * A period polled from draw: both fields are in System.nanoTime units, so a caller fires once
 * lastTick + period has passed and then sets lastTick to now.
 */
public final class Interval {
	public long lastTick;
	public long period;

	public Interval(long millis) {
		// Milliseconds become nanoseconds, e.g. 500 ms gives 500,000,000 ns.
		this.period = millis * 1000000L;
		this.lastTick = System.nanoTime();
	}
}
