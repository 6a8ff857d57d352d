/*
 * Plain declaration for compiling dead code: the framework delegate that the
 * AccessibilityDelegateCompat2 in app.game creates for a listener.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.view.View;

class AccessibilityDelegateBridge extends View.AccessibilityDelegate {
	AccessibilityDelegateBridge(AccessibilityDelegateCompat2.AccessibilityDelegateListener listener) {
	}
}
