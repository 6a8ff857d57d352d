/*
 * onPurchaseDone carries the purchased item's id; onPurchaseFail carries nothing.
 */
package app.game;

/**
 * In-app purchase results that the activity reports to the game.
 */
public interface GameEvents {
	void onPurchaseDone(String id);

	void onPurchaseFail();
}
