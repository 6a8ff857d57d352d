/*
 * Plain declaration for compiling dead code: the Bolts continuation runnable that the
 * TaskCompletion in app.game posts.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

final class AppLinkRunnable implements Runnable {
	AppLinkRunnable(AppLinkContinuation continuation, TaskCompletion task, TaskCompletion.Completer completer) {
	}

	@Override
	public void run() {
	}
}
