/*
 * Returns the configuration's density-scaled paging touch slop, in pixels.
 */
package app.game;

import android.view.ViewConfiguration;

class TouchSlopHelper2 {
   public static int getPagingTouchSlop(ViewConfiguration configuration) {
      return configuration.getScaledPagingTouchSlop();
   }
}
