/*
 * Forwards each AccessibilityDelegateListener callback to the method of the same purpose on the
 * wrapped AccessibilityDelegateCompat, passing host, child and event through unchanged and
 * returning its boolean results as they are. Node-info initialization is handled differently: its
 * untyped info object is first wrapped in a BridgeItem.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateAdapter implements AccessibilityDelegateListener {
	final AccessibilityDelegateCompat.AccessibilityImplApi14	delegate;
	final AccessibilityDelegateCompat								wrapped;

	AccessibilityDelegateAdapter( final AccessibilityDelegateCompat.AccessibilityImplApi14 delegate, final AccessibilityDelegateCompat wrapped ) {
		this.delegate = delegate;
		this.wrapped = wrapped;
	}

	@Override
	public boolean dispatchPopulateEvent( final View host, final AccessibilityEvent event ) {
		return this.wrapped.dispatchPopulateAccessibilityEvent( host, event );
	}

	@Override
	public void onInitializeEvent( final View host, final AccessibilityEvent event ) {
		this.wrapped.onInitializeAccessibilityEvent( host, event );
	}

	@Override
	public void onInitializeNodeInfo( final View host, final Object info ) {
		// The listener hands node info over as a plain Object, so a new BridgeItem is built around
		// it on every call before the wrapped delegate sees it.
		this.wrapped.onInitializeAccessibilityNodeInfo( host, new BridgeItem( info ) );
	}

	@Override
	public void onPopulateEvent( final View host, final AccessibilityEvent event ) {
		this.wrapped.onPopulateAccessibilityEvent( host, event );
	}

	@Override
	public boolean onRequestSendEvent( final ViewGroup host, final View child, final AccessibilityEvent event ) {
		return this.wrapped.onRequestSendAccessibilityEvent( host, child, event );
	}

	@Override
	public void onSendAccessibilityEvent( final View host, final int event ) {
		// Here the event arrives as an int type rather than an AccessibilityEvent, and it is
		// forwarded unchanged to sendAccessibilityEvent.
		this.wrapped.sendAccessibilityEvent( host, event );
	}

	@Override
	public void onSendEventUnchecked( final View host, final AccessibilityEvent event ) {
		this.wrapped.sendAccessibilityEventUnchecked( host, event );
	}
}
