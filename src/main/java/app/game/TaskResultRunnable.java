package app.game;

/**
 * Runs a task continuation and passes its outcome to a completer, failing loudly if that completer
 * was already completed.
 */
final class TaskResultRunnable implements Runnable {

    private Task task;
    private TaskCompletion callable;
    private TaskCompletion.Completer completer;


    TaskResultRunnable(Task task, TaskCompletion callable, TaskCompletion.Completer completer) {
        this.task = task;
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        try {
            Object result = task.then(callable);

            if (completer.trySetResult(result)) {
                return;
            }

            // This exception is caught below, so an already-completed completer ends with the
            // "error" message instead.
            throw new IllegalStateException("Cannot set the result of a completed task.");

        } catch (Exception e) {
            if (completer.trySetError(e)) {
                return;
            }
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
