/*
 * Picks one accessibility implementation per process by Android API level and routes every public
 * accessibility call through it. The static block runs once at class load. SDK 16 and up gets
 * AccessibilityImplApi16, SDK 14 and 15 get AccessibilityImplApi14, and anything older gets
 * AccessibilityImplBase, whose methods do nothing or return fixed defaults. The chosen impl also
 * creates implState, one shared object that every instance passes as the delegate argument. Each
 * instance builds its own bridge at construction from the same impl and hands itself in; on the
 * base tier that bridge is null.
 */
package app.game;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {
	/**
	 * Contract that each API tier implements. The Object delegate argument is whatever
	 * createNativeDelegate returned, kept as Object so no newer platform type appears in the
	 * signatures.
	 */
	interface AccessibilityImpl {
		Object createNativeDelegate();

		Object createAccessibilityBridge(AccessibilityDelegateCompat compat);

		AccessibilityNodeProviderCompat getAccessibilityNodeProvider(
				Object delegate, View host);

		void sendAccessibilityEvent(Object delegate, View host,
				int eventType);

		void onInitializeAccessibilityNodeInfo(Object delegate,
				View host, BridgeItem item);

		boolean performAccessibilityAction(Object delegate,
				View host, int action, Bundle args);

		boolean dispatchPopulateAccessibilityEvent(Object delegate,
				View host, AccessibilityEvent event);

		boolean onRequestSendAccessibilityEvent(Object delegate,
				ViewGroup host, View child,
				AccessibilityEvent event);

		void sendAccessibilityEventUnchecked(Object delegate,
				View host, AccessibilityEvent event);

		void onPopulateAccessibilityEvent(Object delegate,
				View host, AccessibilityEvent event);

		void onInitializeAccessibilityEvent(Object delegate,
				View host, AccessibilityEvent event);
	}

	/**
	 * Fallback for SDK below 14. The native delegate and bridge are both null, events are dropped,
	 * populate and actions report false, and the node provider is null.
	 */
	static class AccessibilityImplBase implements AccessibilityDelegateCompat.AccessibilityImpl {
		@Override
		public Object createNativeDelegate() {
			return null;
		}

		@Override
		public Object createAccessibilityBridge(
				AccessibilityDelegateCompat compat) {
			return null;
		}

		@Override
		public boolean dispatchPopulateAccessibilityEvent(Object delegate,
				View host, AccessibilityEvent event) {
			return false;
		}

		@Override
		public void sendAccessibilityEventUnchecked(Object delegate,
				View host, AccessibilityEvent event) {
		}

		@Override
		public void onInitializeAccessibilityEvent(Object delegate, View host,
				AccessibilityEvent event) {
		}

		@Override
		public void onInitializeAccessibilityNodeInfo(
				Object delegate, View host, BridgeItem item) {
		}

		@Override
		public void onPopulateAccessibilityEvent(Object delegate, View host,
				AccessibilityEvent event) {
		}

		@Override
		public boolean onRequestSendAccessibilityEvent(
				Object delegate, ViewGroup host, View child,
				AccessibilityEvent event) {
			// Returning true lets the child's event continue to be sent, so a send request is not
			// blocked even without platform support.
			return true;
		}

		@Override
		public void sendAccessibilityEvent(Object delegate, View host,
				int eventType) {
		}

		@Override
		public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object delegate, View host) {
			return null;
		}

		@Override
		public boolean performAccessibilityAction(Object delegate, View host,
				int action, Bundle args) {
			return false;
		}
	}

	/**
	 * Forwards each call to the static helpers of AccessibilityDelegateCompat2, passing the shared
	 * delegate through. Provider lookup and actions are inherited from the base, so on this tier
	 * they stay null and false.
	 */
	static class AccessibilityImplApi14 extends AccessibilityDelegateCompat.AccessibilityImplBase {
		@Override
		public Object createNativeDelegate() {
			return AccessibilityDelegateCompat2.newDelegate();
		}

		@Override
		public Object createAccessibilityBridge(
				AccessibilityDelegateCompat compat) {
			// Each compat instance gets its own adapter, unlike the delegate from
			// createNativeDelegate, which is shared by all instances.
			return AccessibilityDelegateCompat2.newBridgeDelegate(
					new AccessibilityDelegateAdapter(this, compat));
		}

		@Override
		public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
			AccessibilityDelegateCompat2.delegateSendEvent(delegate, host, eventType);
		}

		@Override
		public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host,
				AccessibilityEvent event) {
			return AccessibilityDelegateCompat2.delegateDispatchPopulateEvent(delegate, host, event);
		}

		@Override
		public void sendAccessibilityEventUnchecked(Object delegate, View host,
				AccessibilityEvent event) {
			AccessibilityDelegateCompat2.delegateSendEventUnchecked(delegate, host, event);
		}

		@Override
		public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
			AccessibilityDelegateCompat2.delegateInitializeEvent(delegate, host, event);
		}

		@Override
		public void onInitializeAccessibilityNodeInfo(Object delegate,
				View host, BridgeItem item) {
			// Only the info object unwrapped from BridgeItem is passed on, not the BridgeItem
			// itself.
			AccessibilityDelegateCompat2.delegateInitializeNodeInfo(delegate, host, item.getInfo());
		}

		@Override
		public void onPopulateAccessibilityEvent(Object delegate, View host,
				AccessibilityEvent event) {
			AccessibilityDelegateCompat2.delegatePopulateEvent(delegate, host, event);
		}

		@Override
		public boolean onRequestSendAccessibilityEvent(Object delegate,
				ViewGroup host, View child, AccessibilityEvent event) {
			return AccessibilityDelegateCompat2.delegateRequestSendEvent(delegate, host, child, event);
		}
	}

	/**
	 * Adds node-provider lookup and action handling on top of the SDK 14 forwarding. It builds its
	 * bridge through AccessibilityDelegateApi16 with AccessibilityBridge2 instead of the SDK 14
	 * adapter.
	 */
	static class AccessibilityImplApi16 extends AccessibilityDelegateCompat.AccessibilityImplApi14 {
		@Override
		public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object delegate, View host) {
			Object provider = AccessibilityDelegateApi16.getAccessibilityNodeProvider(delegate, host);
			// A null provider from the platform stays null rather than being wrapped, so callers
			// can test for absence directly.
			if (provider != null) {
				return new AccessibilityNodeProviderCompat(provider);
			}
			return null;
		}

		@Override
		public boolean performAccessibilityAction(Object delegate,
				View host, int action, Bundle args) {
			return AccessibilityDelegateApi16.performAccessibilityAction(delegate, host, action, args);
		}

		@Override
		public Object createAccessibilityBridge(AccessibilityDelegateCompat compat) {
			return AccessibilityDelegateApi16.newBridgeDelegate(new AccessibilityBridge2(
					this, compat));
		}
	}

	/**
	 * Set once in the static block below and shared by all instances.
	 */
	private static AccessibilityImpl impl;
	/**
	 * Created by impl only after impl is chosen, and null on the base tier. Every instance method
	 * passes this same object, not the per-instance bridge.
	 */
	private static final Object implState;
	/**
	 * This instance initializer runs after the static block, so impl is already set. Passing this
	 * lets the bridge refer back to this instance; on the base tier the bridge is null.
	 */
	final Object bridge = impl.createAccessibilityBridge(this);

	Object getBridge() {
		return this.bridge;
	}

	public void sendAccessibilityEvent(View host, int eventType) {
		impl.sendAccessibilityEvent(implState, host, eventType);
	}

	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		return impl.dispatchPopulateAccessibilityEvent(implState, host, event);
	}

	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		impl.onInitializeAccessibilityEvent(implState, host, event);
	}

	public void onInitializeAccessibilityNodeInfo(View host, BridgeItem item) {
		impl.onInitializeAccessibilityNodeInfo(implState, host, item);
	}

	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		impl.onPopulateAccessibilityEvent(implState, host, event);
	}

	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		return impl.onRequestSendAccessibilityEvent(implState, host, child, event);
	}

	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		impl.sendAccessibilityEventUnchecked(implState, host, event);
	}

	public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
		return impl.getAccessibilityNodeProvider(implState, host);
	}

	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		return impl.performAccessibilityAction(implState, host, action, args);
	}

	static {
		// Tiers are checked from newest to oldest so the highest supported tier wins. For example,
		// SDK 15 fails the first test and gets the SDK 14 forwarding.
		if (Build.VERSION.SDK_INT >= 16) {
			impl = new AccessibilityImplApi16();
		} else if (Build.VERSION.SDK_INT >= 14) {
			impl = new AccessibilityImplApi14();
		} else {
			impl = new AccessibilityImplBase();
		}
		// This must follow the impl selection, since the delegate comes from whichever tier was
		// chosen.
		implState = impl.createNativeDelegate();
	}
}
