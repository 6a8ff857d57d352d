package app.game;

import android.support.v4.view.ViewPager;

/**
 * Runs the two pager calls in order. The second call passes the pager's own ˋ value.
 */
public final class ViewPagerRefresher implements Runnable {
   private ViewPager viewPager;

   public ViewPagerRefresher(ViewPager viewPager) {
      this.viewPager = viewPager;
   }

   @Override
   public final void run() {
      ViewPager.ˊ(this.viewPager);
      ViewPager pager = this.viewPager;
      pager.ˊ(pager.ˋ);
   }
}
