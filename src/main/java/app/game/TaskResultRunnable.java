/*
 * Runs a continuation: calls task.then with the finished task and passes its return value, or any
 * Exception it throws, to the completer.
 */
package app.game;

final class TaskResultRunnable implements Runnable {

    private Task task;
    private TaskCompletion finishedTask;
    private TaskCompletion.Completer completer;


    TaskResultRunnable(Task task, TaskCompletion finishedTask, TaskCompletion.Completer completer) {
        this.task = task;
        this.finishedTask = finishedTask;
        this.completer = completer;
    }

    @Override
    public final void run() {
        try {
            Object result = task.then(finishedTask);

            // If the completer is already done, trySetResult returns false; the
            // IllegalStateException thrown next is caught below and passed to trySetError.
            if (completer.trySetResult(result)) {
                return;
            }

            throw new IllegalStateException("Cannot set the result of a completed task.");

        } catch (Exception e) {
            if (completer.trySetError(e)) {
                return;
            }
            // Reached when the completer also rejects the error, so this exception leaves run.
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
