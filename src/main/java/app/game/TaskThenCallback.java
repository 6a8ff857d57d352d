/*
 * Task whose then step passes the completed task, the completer, the continuation and the serial
 * executor given at construction to TaskCompletion.runContinuation. The step always returns null.
 */
package app.game;

import java.util.concurrent.Executor;

final class TaskThenCallback
  implements Task {
  private Executor executor;
  private TaskCompletion completion;
  private TaskCompletion.Completer completer;
  private AppLinkContinuation continuation;

  TaskThenCallback(TaskCompletion completion,
                   TaskCompletion.Completer completer,
                   AppLinkContinuation continuation,
                   AppExecutors.SerialExecutor executor) {
    this.completion = completion;
    this.completer = completer;
    this.continuation = continuation;
    this.executor = executor;
  }

  @Override
  public final Object then(TaskCompletion task) {
    TaskCompletion.runContinuation(completer, continuation, task, executor);
    return null;
  }
}
