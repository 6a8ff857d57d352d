/*
 * Plain declaration for compiling dead code: the API 16 node provider helper that the
 * AccessibilityNodeProviderCompat, DataProxyCallback and ProviderBridge in app.game use. The
 * callback is implemented under one set of names and called under another, so the second set
 * has defaults.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.os.Bundle;

import java.util.List;

class NodeProviderApi16 {
	interface ResultCallback {
		boolean onCall(int viewId, int action, Bundle arguments);

		List<Object> getItems(String text, int viewId);

		Object getItem(int viewId);

		default Object createNodeInfo(int viewId) {
			return null;
		}

		default List<Object> findNodesByText(String text, int viewId) {
			return null;
		}

		default boolean performAction(int viewId, int action, Bundle arguments) {
			return false;
		}
	}

	/**
	 * Gives null, where the support library builds a framework AccessibilityNodeProvider that
	 * forwards to the callback.
	 */
	static Object wrap(ResultCallback callback) {
		return null;
	}
}
