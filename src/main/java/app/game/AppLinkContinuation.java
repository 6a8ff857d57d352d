/*
 * Continuation that passes on a faulted task as a new failed task and a cancelled task as a new
 * cancelled task. Otherwise it chains the stored callback onto the finished task on
 * TaskCompletion's shared executor.
 */
package app.game;

import com.facebook.FacebookAppLinkResolver$1;

public final class AppLinkContinuation implements Task {
    private TaskCompletion task;
    private FacebookAppLinkResolver$1 callback;

    public AppLinkContinuation(TaskCompletion task, FacebookAppLinkResolver$1 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
	public final Object then(TaskCompletion task) {
        if (task.isFaulted()) {
            return TaskCompletion.forError(task.getException());
        } else if (task.isCancelled()) {
            return TaskCompletion.forCancellation();
        } else {
            return task.continueWith(callback, TaskCompletion.executor);
        }
    }
}
