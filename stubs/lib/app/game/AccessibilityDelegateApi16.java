/*
 * Plain declaration for compiling dead code: the API 16 accessibility helper that the
 * AccessibilityDelegateCompat in app.game calls.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.os.Bundle;
import android.view.View;

class AccessibilityDelegateApi16 {
	static Object newBridgeDelegate(Object bridge) {
		return null;
	}

	static Object getAccessibilityNodeProvider(Object delegate, View host) {
		return null;
	}

	static boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
		return false;
	}
}
