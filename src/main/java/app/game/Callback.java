/*
 * A single no-argument hook run when some operation ends.
 */
package app.game;

/**
 * One step to run once something has finished, e.g. after a Facebook logout. Implementers carry
 * on from there (back to the home screen).
 */
public interface Callback {
	void onComplete();
}
