/*
 * Static helpers that hold platform accessibility delegates as plain Object and forward each call
 * to View.AccessibilityDelegate, so callers never reference that type directly. newDelegate gives
 * a default delegate and newBridgeDelegate wraps an AccessibilityDelegateListener, and the
 * delegate*** methods then cast the given object back and call the matching delegate method.
 */
package app.game;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class AccessibilityDelegateCompat2 {
  public static Object newDelegate() {
    return new View.AccessibilityDelegate();
  }
  
  public static Object newBridgeDelegate(AccessibilityDelegateListener listener) {
    return new AccessibilityDelegateBridge(listener);
  }
  
  /**
   * Each helper casts its delegate argument, so passing anything other than an object from
   * newDelegate or newBridgeDelegate throws ClassCastException; boolean results come straight from
   * the delegate.
   */
  public static boolean delegateDispatchPopulateEvent(Object delegate, View host, AccessibilityEvent event) {
    return ((View.AccessibilityDelegate)delegate).dispatchPopulateAccessibilityEvent(host, event);
  }
  
  public static void delegateInitializeEvent(Object delegate, View host, AccessibilityEvent event) {
    ((View.AccessibilityDelegate)delegate).onInitializeAccessibilityEvent(host, event);
  }
  
  /**
   * The node info is taken as Object and cast to AccessibilityNodeInfo, matching the Object
   * parameter of the listener's onInitializeNodeInfo.
   */
  public static void delegateInitializeNodeInfo(Object delegate, View host, Object info) {
    ((View.AccessibilityDelegate)delegate).onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo)info);
  }

  public static void delegatePopulateEvent(Object delegate, View host, AccessibilityEvent event) {
    ((View.AccessibilityDelegate)delegate).onPopulateAccessibilityEvent(host, event);
  }
  
  public static boolean delegateRequestSendEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event) {
    return ((View.AccessibilityDelegate)delegate).onRequestSendAccessibilityEvent(host, child, event);
  }
  
  public static void delegateSendEvent(Object delegate, View host, int eventType) {
    ((View.AccessibilityDelegate)delegate).sendAccessibilityEvent(host, eventType);
  }
  
  public static void delegateSendEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
    ((View.AccessibilityDelegate)delegate).sendAccessibilityEventUnchecked(host, event);
  }  

  /**
   * Mirrors the seven delegate callbacks one for one, with node info typed as Object, so the
   * bridge delegate can route each platform callback to an implementation.
   */
  public static interface AccessibilityDelegateListener {
    boolean dispatchPopulateEvent(View host, AccessibilityEvent event);
    
    void onInitializeEvent(View host, AccessibilityEvent event);
    
    void onInitializeNodeInfo(View host, Object info);
    
    void onPopulateEvent(View host, AccessibilityEvent event);
    
    boolean onRequestSendEvent(ViewGroup host, View child, AccessibilityEvent event);
    
    void onSendAccessibilityEvent(View host, int eventType);
    
    void onSendEventUnchecked(View host, AccessibilityEvent event);
  }
}
