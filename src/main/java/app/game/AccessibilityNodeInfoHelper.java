/*
 * Casts the untyped argument to an AccessibilityNodeInfo and returns its view id resource name.
 */
package app.game;

import android.view.accessibility.AccessibilityNodeInfo;

class AccessibilityNodeInfoHelper {
    public static String getViewId(Object info) {
        return ((AccessibilityNodeInfo)info).getViewIdResourceName();
    }
}
