/*
 * A callback with no arguments and no result; ActionClickListener3 runs one when its popup button
 * is clicked.
 */
package app.game;

public interface Action {
	
	void perform ();

}
