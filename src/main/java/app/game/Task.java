/*
 * Continuation step that takes a finished task's completion and returns a result of the
 * continuation type.
 */
package app.game;

public interface Task<TTaskResult, TContinuationResult> {
	TContinuationResult then(TaskCompletion<TTaskResult> taskResult);
}
