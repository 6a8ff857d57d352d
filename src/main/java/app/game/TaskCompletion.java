/*
 * Implements a promise-like task: a Completer sets the outcome once, under the task's lock, and
 * then runs every queued continuation on the completing thread. continueWith builds a derived
 * task. If the source is still pending, it queues a callback that holds the derived task's
 * Completer; if the source is already done, it hands the work to the given executor at once. All
 * state is read and written under one private lock, and the continuation list exists only until
 * the first dispatch.
 */
package app.game;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * A one-shot result holder. Only its Completer can finish it, and exactly one of result, error or
 * cancellation is ever set.
 */
public final class TaskCompletion<TResult> {
    public final class Completer {
        /**
         * Private, so Completers come only from this class: createCompleter, the forX factories
         * and continueWith.
         */
        private Completer() {
        }

        /**
         * Whichever trySet call comes first wins; every later call returns false and leaves the
         * state unchanged.
         */
        public final boolean trySetCancelled() {
            synchronized (TaskCompletion.this.lock) {
                if (TaskCompletion.this.completed) {
                    return false;
                }
                TaskCompletion.this.completed = true;
                TaskCompletion.this.cancelled = true;
                // Wakes any thread waiting on the lock for completion.
                TaskCompletion.this.lock.notifyAll();
                // Dispatch comes after the state is set and inside the lock, so every continuation
                // already sees the final state.
                dispatchContinuations(TaskCompletion.this);
                return true;
            }
        }

        /**
         * A null result is accepted; the task then completes with getResult still returning null.
         */
        public final boolean trySetResult(TResult result) {
            synchronized (TaskCompletion.this.lock) {
                if (TaskCompletion.this.completed) {
                    return false;
                }
                TaskCompletion.this.completed = true;
                TaskCompletion.this.result = result;
                TaskCompletion.this.lock.notifyAll();
                TaskCompletion.dispatchContinuations(TaskCompletion.this);
                return true;
            }
        }

        public final boolean trySetError(Exception exception) {
            synchronized (TaskCompletion.this.lock) {
                if (TaskCompletion.this.completed) {
                    return false;
                }
                TaskCompletion.this.completed = true;
                TaskCompletion.this.error = exception;
                TaskCompletion.this.lock.notifyAll();
                dispatchContinuations(TaskCompletion.this);
                return true;
            }
        }
    }

    /**
     * Runs on the completing thread while holding the lock. If a continuation throws, the rest are
     * skipped and the exception passes out of the trySet call, even though the task is already
     * complete.
     */
    private static void dispatchContinuations(TaskCompletion task) {
        // Re-entering the lock the caller already holds is allowed, since Java monitors are
        // reentrant.
        synchronized (task.lock) {
            Iterator iterator = task.continuations.iterator();
            while (iterator.hasNext()) {
                Task c = (Task) iterator.next();
                try {
                    c.then(task);
                } catch (RuntimeException runtimeException) {
                    // Unchecked exceptions pass through unchanged; checked ones are wrapped so
                    // they can leave the trySet call.
                    throw runtimeException;
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Dropped after the first dispatch. continueWith checks for completion under the same
            // lock, so it never adds to the list once it is null.
            task.continuations = null;
            return;
        }
    }

    static void runContinuation(TaskCompletion.Completer completer, Task continuation, TaskCompletion task,
            Executor executor) {
        // Wraps the continuation, the source task and the derived task's Completer in a
        // TaskResultRunnable; running it is left to the executor.
        executor.execute(new TaskResultRunnable(continuation, task, completer));
    }

    static void runAppLinkContinuation(TaskCompletion.Completer completer, AppLinkContinuation appLinkContinuation,
            TaskCompletion task, Executor executor) {
        // Same as runContinuation for an AppLinkContinuation, through an AppLinkRunnable.
        executor.execute(new AppLinkRunnable(appLinkContinuation, task, completer));
    }

    /**
     * Shared serial executor, fixed in the static initializer below after AppExecutors is
     * initialized.
     */
    public static final AppExecutors.SerialExecutor executor;
    private Exception error;
    /**
     * completed, cancelled, result and error are read and written only while holding lock.
     */
    private boolean completed;
    private boolean cancelled;
    private TResult result;
    private final Object lock = new Object();
    /**
     * Holds callbacks added before completion; the first dispatch sets it to null.
     */
    private ArrayList<Task> continuations = new ArrayList();

    static {
        // AppExecutors is initialized before its sequential executor is fetched.
        AppExecutors.initialize();
        executor = AppExecutors.getSequentialExecutor();
        ExecutorPool.getMainThreadExecutor();
    }

    private TaskCompletion() {
    }

    public static <TResult> TaskCompletion<TResult>.Completer createCompleter() {
        // The new task starts pending with an empty continuation list.
        TaskCompletion t = new TaskCompletion();
        return t.new Completer();
    }

    private boolean isCompleted() {
        // Also called from continueWith while that method already holds this lock.
        synchronized (this.lock) {
            return this.completed;
        }
    }

    public final boolean isCancelled() {
        synchronized (this.lock) {
            return this.cancelled;
        }
    }

    /**
     * A task completed with trySetError(null) counts as finished but not faulted.
     */
    public final boolean isFaulted() {
        synchronized (this.lock) {
            return this.error != null;
        }
    }

    /**
     * Returns null while the task is pending, cancelled or faulted.
     */
    public final TResult getResult() {
        synchronized (this.lock) {
            return this.result;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.error;
        }
    }

    public static <TResult> TaskCompletion<TResult> forResult(TResult result) {
        TaskCompletion t = new TaskCompletion();
        TaskCompletion.Completer c = t.new Completer();
        // On a fresh task trySetResult always returns true, so this exception is never thrown
        // here.
        if (!c.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return t;
    }

    public static <TResult> TaskCompletion<TResult> forError(Exception exception) {
        TaskCompletion t = new TaskCompletion();
        TaskCompletion.Completer c = t.new Completer();
        if (!c.trySetError(exception)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
        return t;
    }

    public static <TResult> TaskCompletion<TResult> forCancellation() {
        TaskCompletion t = new TaskCompletion();
        TaskCompletion.Completer c = t.new Completer();
        if (!c.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        } else {
            return t;
        }
    }

    /**
     * The completion check and the queueing happen under one lock, so each continuation is either
     * queued before dispatch or run directly, never lost. The direct run is handed to the executor
     * outside the lock.
     */
    public final TaskCompletion continueWith(Task continuation, AppExecutors.SerialExecutor executor) {
        // t is the derived task returned to the caller; c is the only way to complete it and goes
        // to the queued callback or the runnable.
        TaskCompletion t = new TaskCompletion();
        TaskCompletion.Completer c = t.new Completer();
        boolean flag;
        synchronized (this.lock) {
            // Example: if the source completed earlier, flag is true, nothing is queued, and the
            // runnable goes straight to executor.
            flag = isCompleted();
            if (!flag) {
                this.continuations.add(new TaskContinuationCallback(this, c, continuation, executor));
            }
        }
        if (flag) {
            executor.execute(new TaskResultRunnable(continuation, this, c));
        }
        return t;
    }

    /**
     * Mirrors the Task overload, queueing a TaskThenCallback and running an AppLinkRunnable
     * instead.
     */
    public final TaskCompletion continueWith(AppLinkContinuation appLinkContinuation, AppExecutors.SerialExecutor executor) {
        TaskCompletion t = new TaskCompletion();
        TaskCompletion.Completer c = t.new Completer();
        boolean flag;
        synchronized (this.lock) {
            flag = isCompleted();
            if (!flag) {
                this.continuations.add(new TaskThenCallback(this, c, appLinkContinuation, executor));
            }
        }
        if (flag) {
            executor.execute(new AppLinkRunnable(appLinkContinuation, this, c));
        }
        return t;
    }
}
