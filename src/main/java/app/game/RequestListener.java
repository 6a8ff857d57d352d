/*
 * Callback contract for requests, with one method each for in-progress, exception and
 * failure-message outcomes.
 */
package app.game;

public interface RequestListener {

	void onThinking2();

	void onException2(Exception e);

	void onFail2(String errorMsg);

}
