/*
 * Adapts an AccessibilityNodeProviderCompat to the Provider interface by forwarding each call and
 * unwrapping the BridgeItem results into their raw values through getValue. A null item from a
 * node lookup comes back as null. The text search converts its list element by element, and
 * actions are forwarded unchanged with their Bundle arguments.
 */
package app.game;

import android.os.Bundle;
import app.game.AccessibilityNodeProviderCompat.ModernImpl;

import java.util.ArrayList;
import java.util.List;

class BundleSourceAdapter implements Provider {
   final ModernImpl listener;
   final AccessibilityNodeProviderCompat source;

   BundleSourceAdapter(ModernImpl listener, AccessibilityNodeProviderCompat source) {
      this.listener = listener;
      this.source = source;
   }

   @Override
   public Object createNodeInfo(int virtualViewId) {
      BridgeItem item = this.source.createAccessibilityNodeInfo(virtualViewId);
      Object result;
      if(item == null) {
         result = null;
      } else {
         result = item.getValue();
      }

      return result;
   }

   @Override
   public Object findFocus(int focus) {
      BridgeItem item = this.source.findFocus(focus);
      Object result;
      if(item == null) {
         result = null;
      } else {
         result = item.getValue();
      }

      return result;
   }

   @Override
   public List<Object> findNodesByText(String text, int virtualViewId) {
      List<BridgeItem> items = this.source.findAccessibilityNodeInfosByText(text, virtualViewId);
      // A fresh list is returned in the source's order, and an empty source list gives an empty
      // result. The source list must not be null, since size() is called on it.
      List<Object> values = new ArrayList<>();
      int size = items.size();

      for(int i = 0; i < size; ++i) {
         values.add(items.get(i).getValue());
      }

      return values;
   }

   @Override
   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return this.source.performAction(virtualViewId, action, arguments);
   }
}
