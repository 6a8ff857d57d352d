/*
 * Plain declaration for compiling dead code: the helper that the support-library classes in
 * app.game use both as a delayed counter (CounterResetRunnable) and as the drawer's drag helper
 * (DrawerAutoCloseTask, android.support.v4.widget.DrawerLayout).
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class DelayedTask {
	int counter;
	final AtomicInteger tracker = new AtomicInteger();
	Object pending;
	int edgeSize;
	View capturedView;
	int activePointerId;

	boolean settleCapturedViewAt(int finalLeft, int finalTop, int xvel, int yvel) {
		return false;
	}
}
