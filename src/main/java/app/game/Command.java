/*
 * Declares a no-argument action with no result, which SortCallback implements.
 */
package app.game;

public interface Command {
   void run();
}
