/*
 * Adapts an AccessibilityNodeProviderCompat to the NodeProviderApi16.ResultCallback interface by
 * forwarding each call to the provider. Action calls pass straight through. BridgeItem results are
 * unwrapped with getValue: a text search returns a new list in provider order, and a single lookup
 * maps a missing node to null.
 */
package app.game;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class DataProxyCallback
  implements NodeProviderApi16.ResultCallback
{
  final AccessibilityNodeProviderCompat.JellyBeanImpl callback;
  final AccessibilityNodeProviderCompat proxy;
  
  DataProxyCallback(AccessibilityNodeProviderCompat.JellyBeanImpl jellyBeanImpl, AccessibilityNodeProviderCompat provider)
  {
    callback = jellyBeanImpl;
    proxy = provider;
  }
  
  @Override
  public boolean onCall(int viewId, int action, Bundle arguments)
  {
    return proxy.performAction(viewId, action, arguments);
  }
  
  @Override
  public List<Object> getItems(String text, int viewId)
  {
    // Each BridgeItem is unwrapped so callers receive the underlying objects, and an empty
    // provider result yields an empty list.
    List<BridgeItem> accessibilityNodeInfo = proxy.findAccessibilityNodeInfosByText(text, viewId);
    List<Object> items = new ArrayList<>();
    int i = 0;
    for (int len = accessibilityNodeInfo.size(); i < len; i++) {
      items.add(accessibilityNodeInfo.get(i).getValue());
    }
    return items;
  }
  
  @Override
  public Object getItem(int viewId)
  {
    BridgeItem accessibilityNodeInfo = proxy.createAccessibilityNodeInfo(viewId);
    // A missing node gives null instead of calling getValue on null.
    if (accessibilityNodeInfo == null) {
      return null;
    }
    return accessibilityNodeInfo.getValue();
  }
}
