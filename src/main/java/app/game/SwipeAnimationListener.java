package app.game;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;

public final class SwipeAnimationListener extends SwipeRefreshLayout.BaseAnimationListener
{
    private SwipeRefreshLayout layout;

    public SwipeAnimationListener(SwipeRefreshLayout layout)
    {
        layout.super((byte) 0);
        this.layout = layout;
    }

    /**
     * Resets the owning layout's current target offset top when the animation finishes.
     */
    public final void onAnimationEnd(Animation animation)
    {
        SwipeRefreshLayout.resetCurrentTargetOffsetTop(this.layout);
    }
}
