package app.game;

import android.support.v4.widget.SwipeRefreshLayout;

public final class SwipeRefreshUpdater implements Runnable {
    private SwipeRefreshLayout refreshLayout;
    
    public SwipeRefreshUpdater(SwipeRefreshLayout layout)
    {
      refreshLayout = layout;
    }
    
    @Override
    public final void run()
    {
      SwipeRefreshLayout.markReturningToStart(refreshLayout);
      // The offset passed adds the layout's top padding to its current target offset top.
      SwipeRefreshLayout.animateOffsetToStartPosition(refreshLayout, SwipeRefreshLayout.getCurrentTargetOffsetTop(refreshLayout) + refreshLayout.getPaddingTop(), SwipeRefreshLayout.requiresOffsetUpdate(refreshLayout));
    }
  }
