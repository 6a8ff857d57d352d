/*
 * Declares two accessibility callback interfaces whose node values are typed as Object, plus a
 * factory that wraps a Provider. Provider covers node-provider work by index: creating node info,
 * finding nodes by text, performing an action and finding focus. Callback covers the calls of a
 * view accessibility delegate. Callers implement Provider and pass it to wrap.
 */
package app.game;

import android.os.Bundle;

import java.util.List;

class AccessibilityBridge {

    /**
     * The callbacks of an {@link android.view.accessibility.AccessibilityNodeProvider}
     * in a form that does not use the platform node types.
     */
    interface Provider {
        /**
         * The index picks the node to describe, and the result comes back as Object, so
         * implementers return whatever node type the wrapper casts to.
         */
        Object createNodeInfo(int index);
        List<Object> findNodesByText(String text, int index);
        boolean performAction(int index, int action, Bundle bundle);
        Object findFocus(int focus);
    }

    /** The callbacks of a platform accessibility delegate, node info typed as Object. */
    interface Callback {
        boolean dispatchPopulateAccessibilityEvent(android.view.View host, android.view.accessibility.AccessibilityEvent event);
        void onInitializeAccessibilityEvent(android.view.View host, android.view.accessibility.AccessibilityEvent event);
        void onInitializeAccessibilityNodeInfo(android.view.View host, Object info);
        void onSendAccessibilityEvent(android.view.View host, android.view.accessibility.AccessibilityEvent event);
        boolean onRequestSendAccessibilityEvent(android.view.ViewGroup host, android.view.View child, android.view.accessibility.AccessibilityEvent event);
        void sendAccessibilityEventType(android.view.View view, int eventType);
        void onPopulateAccessibilityEvent(android.view.View host, android.view.accessibility.AccessibilityEvent event);
        Object getAccessibilityNodeProvider(android.view.View host);
        boolean performAccessibilityAction(android.view.View host, int action, Bundle args);
    }

    /**
     * Each call builds a new ProviderWrapper around the given provider and returns it as Object,
     * so the caller must cast it to the type it needs.
     */
    public static Object wrap(final Provider provider) {
        return new ProviderWrapper(provider);
    }
}
