/*
 * With a single abstract method, it can be written as a lambda.
 */
package app.game;

/**
 * Single-action callback; implementers define what execute does.
 */
public interface TimeoutAction {
	void execute();
}
