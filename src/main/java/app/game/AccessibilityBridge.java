package app.game;

import android.os.Bundle;

import java.util.List;

class AccessibilityBridge {

    /**
     * The callbacks of an {@link android.view.accessibility.AccessibilityNodeProvider}
     * in a form that does not use the platform node types.
     */
    interface Provider {
        Object createNodeInfo(int index);
        List<Object> findNodesByText(String text, int index);
        boolean performAction(int index, int fc, Bundle bundle);
        Object findFocus(int focus);
    }

    /**
     * Returns the wrapper typed as Object, like the Provider methods that avoid platform node
     * types.
     */
    public static Object wrap(final Provider provider) {
        return new ProviderWrapper(provider);
    }
}
