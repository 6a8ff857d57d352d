/*
 * Adapts the Callback interface to an AccessibilityDelegateCompat, so platform accessibility calls
 * reach the delegate. Most methods forward with unchanged arguments and return the delegate's
 * result. Two calls change type on the way: node info is wrapped in a BridgeItem before it reaches
 * the delegate, and the delegate's provider wrapper is unwrapped into the raw provider object the
 * callback returns.
 */
package app.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityBridge2 implements AccessibilityBridge.Callback {
	AccessibilityBridge2(final AccessibilityDelegateCompat.AccessibilityImplApi16 listener,
			final AccessibilityDelegateCompat delegate) {
		this.listener = listener;
		this.delegate = delegate;
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(final View host,
			final AccessibilityEvent event) {
		return delegate.dispatchPopulateAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityEvent(final View host,
			final AccessibilityEvent event) {
		delegate.onInitializeAccessibilityEvent(host, event);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(final View host,
			final Object info) {
		// Node info comes in untyped and is wrapped in a BridgeItem, because the delegate takes
		// that type instead of a raw object.
		delegate.onInitializeAccessibilityNodeInfo(host, new BridgeItem(info));
	}

	@Override
	public void onSendAccessibilityEvent(final View host,
			final AccessibilityEvent event) {
		// A send from the host maps onto the delegate's unchecked send; sendAccessibilityEventType
		// below is the path that goes through sendAccessibilityEvent.
		delegate.sendAccessibilityEventUnchecked(host, event);
	}

	@Override
	public boolean onRequestSendAccessibilityEvent(final ViewGroup host,
			final View child,
			final AccessibilityEvent event) {
		return delegate.onRequestSendAccessibilityEvent(host, child, event);
	}

	@Override
	public void sendAccessibilityEventType(final View view, final int eventType) {
		delegate.sendAccessibilityEvent(view, eventType);
	}

	@Override
	public void onPopulateAccessibilityEvent(final View host,
			final AccessibilityEvent event) {
		delegate.onPopulateAccessibilityEvent(host, event);
	}

	@Override
	public Object getAccessibilityNodeProvider(final View host) {
		AccessibilityNodeProviderCompat compat = delegate
				.getAccessibilityNodeProvider(host);
		// When the delegate has no provider the result is null, and getProvider is not called on a
		// null wrapper.
		return compat != null ? ((Object) (compat.getProvider())) : null;
	}

	@Override
	public boolean performAccessibilityAction(final View host,
			final int action, final Bundle args) {
		return delegate.performAccessibilityAction(host, action, args);
	}

	final AccessibilityDelegateCompat.AccessibilityImplApi16 listener;
	final AccessibilityDelegateCompat delegate;
}
