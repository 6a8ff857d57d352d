/*
 * Plain declaration for compiling dead code: the campaign loader that the Unity Ads
 * LoaderCancelTask in app.game cancels. Nothing in the game creates it. Written for this project.
 */
package app.game;

class UrlLoader {
	boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}
}
