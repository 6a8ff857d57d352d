/*
 * Callback pair invoked when something becomes shown or hidden.
 */
package app.game;

public interface VisibilityListener {

	void onShow();

	void onHide();
}
