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
      SwipeRefreshLayout.ʽ(refreshLayout);
      // The offset passed adds the layout's top padding to the value read through ͺ.
      SwipeRefreshLayout.ˊ(refreshLayout, SwipeRefreshLayout.ͺ(refreshLayout) + refreshLayout.getPaddingTop(), SwipeRefreshLayout.ι(refreshLayout));
    }
  }
