/*
 * Plain declaration for compiling dead code: the result type of the unused support-library
 * callback ResultCallback in app.game. Nothing in the game creates it. Written for this project.
 */
package app.game;

final class Results {
	static final class Result {
	}
}
