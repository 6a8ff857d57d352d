/*
 * Plain declaration for compiling dead code: the Bolts continuation entry that the
 * TaskCompletion in app.game queues.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import java.util.concurrent.Executor;

final class TaskContinuationCallback implements Task {
	TaskContinuationCallback(TaskCompletion task, TaskCompletion.Completer completer, Task continuation, Executor executor) {
	}

	@Override
	public Object then(TaskCompletion task) {
		return null;
	}
}
