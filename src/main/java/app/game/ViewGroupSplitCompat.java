/*
 * Chooses one motion-split implementation by Android API level when the class loads, and routes
 * setMotionSplitEnabled through it. From API 11 upward the call goes to ViewGroupSplitHoneycomb;
 * below that it has no effect.
 */
package app.game;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupSplitCompat {
   static ViewGroupSplitCompat.ViewGroupImpl impl;


   static {
      // The checks run from the highest level down, so the first match wins: API 16 gets
      // Api14Impl, which inherits Api11Impl's call.
      if(Build.VERSION.SDK_INT >= 18) {
         impl = new ViewGroupSplitCompat.Api18Impl();
      } else if(Build.VERSION.SDK_INT >= 14) {
         impl = new ViewGroupSplitCompat.Api14Impl();
      } else if(Build.VERSION.SDK_INT >= 11) {
         impl = new ViewGroupSplitCompat.Api11Impl();
      } else {
         impl = new ViewGroupSplitCompat.BaseImpl();
      }
   }

   public static void setMotionSplitEnabled(ViewGroup group, boolean enabled) {
      impl.setMotionSplitEnabled(group, enabled);
   }

   /**
    * Api18Impl and Api14Impl add nothing and behave exactly like Api11Impl.
    */
   static class Api18Impl extends ViewGroupSplitCompat.Api14Impl {
   }

   static class Api14Impl extends ViewGroupSplitCompat.Api11Impl {
   }

   static class Api11Impl extends ViewGroupSplitCompat.BaseImpl {
      @Override
      public void setMotionSplitEnabled(ViewGroup group, boolean enabled) {
         ViewGroupSplitHoneycomb.setMotionSplitEnabled(group, enabled);
      }
   }

   // Before API 11 motion event splitting is not available, so this does nothing.
   static class BaseImpl implements ViewGroupSplitCompat.ViewGroupImpl {
      @Override
      public void setMotionSplitEnabled(ViewGroup group, boolean enabled) {}
   }

   interface ViewGroupImpl {
      void setMotionSplitEnabled(ViewGroup group, boolean enabled);
   }
}
