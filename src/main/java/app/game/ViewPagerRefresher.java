package app.game;

import android.support.v4.view.ViewPager;

/**
 * Sets the pager's scroll state to idle, then populates it around its current item.
 */
public final class ViewPagerRefresher implements Runnable {
   private ViewPager viewPager;

   public ViewPagerRefresher(ViewPager viewPager) {
      this.viewPager = viewPager;
   }

   @Override
   public final void run() {
      ViewPager.setScrollStateIdle(this.viewPager);
      ViewPager pager = this.viewPager;
      pager.populate(pager.curItem);
   }
}
