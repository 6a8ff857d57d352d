/*
 * Bridges the platform AccessibilityNodeProvider to a NodeProviderApi16.ResultCallback. It
 * forwards each call unchanged and casts the Object results back to platform node types.
 */
package app.game;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class ProviderBridge extends AccessibilityNodeProvider {

    final NodeProviderApi16.ResultCallback provider;

    ProviderBridge(NodeProviderApi16.ResultCallback sdkProvider) {
        this.provider = sdkProvider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // If the callback returns anything other than an AccessibilityNodeInfo, the cast throws
        // ClassCastException. A null result passes through.
        return (AccessibilityNodeInfo) provider.createNodeInfo(virtualViewId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The raw List cast checks nothing about the elements, so a wrong element type fails only
        // when a caller reads it.
        return (List) provider.findNodesByText(text, virtualViewId);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.performAction(virtualViewId, action, arguments);
    }
}
