package app.game;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;

public final class SwipeAnimationListener extends SwipeRefreshLayout.if_
{
    private SwipeRefreshLayout layout;

    public SwipeAnimationListener(SwipeRefreshLayout layout)
    {
        layout.super((byte) 0);
        this.layout = layout;
    }

    /**
     * Passes the owning layout to SwipeRefreshLayout when the animation finishes.
     */
    public final void onAnimationEnd(Animation animation)
    {
        SwipeRefreshLayout.ʼ(this.layout);
    }
}
