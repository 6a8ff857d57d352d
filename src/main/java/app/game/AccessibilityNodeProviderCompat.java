/*
 * Chooses one provider factory per process by Android SDK level when the class loads, then gives
 * each instance a platform-side provider object that is either built around the instance or passed
 * in. On SDK 19 and up the factory wraps the instance in a BundleSourceAdapter through
 * AccessibilityBridge. On SDK 16 to 18 it wraps it in a DataProxyCallback through
 * NodeProviderApi16, and below 16 it yields null. The query and action methods answer null or
 * false unless a subclass overrides them.
 */
package app.game;

import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class AccessibilityNodeProviderCompat {
   private static final Impl impl;
   private final Object provider;

   static {
      if(Build.VERSION.SDK_INT >= 19) {
         impl = new AccessibilityNodeProviderCompat.ModernImpl();
      } else if(Build.VERSION.SDK_INT >= 16) {
         impl = new AccessibilityNodeProviderCompat.JellyBeanImpl();
      } else {
         impl = new AccessibilityNodeProviderCompat.BaseImpl();
      }
   }

   public AccessibilityNodeProviderCompat() {
      // The provider wraps this same instance, so on SDK below 16 it is null and getProvider
      // returns null.
      this.provider = impl.createProvider(this);
   }

   /**
    * Uses the given provider as is and bypasses impl, so no wrapper is built.
    */
   public AccessibilityNodeProviderCompat(Object provider) {
      this.provider = provider;
   }

   public BridgeItem createAccessibilityNodeInfo(int virtualViewId) {
      return null;
   }

   public List<BridgeItem> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      return null;
   }

   public BridgeItem findFocus(int focus) {
      return null;
   }

   public Object getProvider() {
      return this.provider;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   static class BaseImpl implements Impl {
      @Override
      public Object createProvider(AccessibilityNodeProviderCompat compat) {
         return null;
      }
   }

   static class JellyBeanImpl extends AccessibilityNodeProviderCompat.BaseImpl {
      @Override
      public Object createProvider(AccessibilityNodeProviderCompat compat) {
         DataProxyCallback callback = new DataProxyCallback(this, compat);
         return NodeProviderApi16.wrap(callback);
      }
   }

   static class ModernImpl extends AccessibilityNodeProviderCompat.BaseImpl {
      @Override
      public Object createProvider(AccessibilityNodeProviderCompat compat) {
         BundleSourceAdapter adapter = new BundleSourceAdapter(this, compat);
         return AccessibilityBridge.wrap(adapter);
      }
   }

   interface Impl {
      Object createProvider(AccessibilityNodeProviderCompat compat);
   }
}
