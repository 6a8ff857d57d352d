package app.game;

import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;

public final class DrawerAutoCloseTask implements Runnable {
	private DrawerLayout.ViewDragCallback drawerHelper;

	public DrawerAutoCloseTask( final DrawerLayout.ViewDragCallback helper ) {
		this.drawerHelper = helper;
	}

	@Override
	public final void run() {
		DrawerLayout.ViewDragCallback helper = this.drawerHelper;
		DelayedTask dragHelper = helper.dragger;
		int minDist = dragHelper.edgeSize;
		// absGravity equal to 3 takes the left-edge branch. Any other value uses the drawer with gravity
		// 5 and the right edge.
		boolean leftEdge = helper.absGravity == 3;
		final View currentlyDragging;
		
		int targetX;
		
		if ( leftEdge ) {
			currentlyDragging = helper.drawerLayout.findDrawerWithGravity( 3 );
			// The left target is edgeSize minus the view width, e.g. 20 - 300 = -280. The right
			// target is parent width minus edgeSize, e.g. 1080 - 20 = 1060.
			targetX = minDist + ( currentlyDragging != null ? -currentlyDragging.getWidth() : 0 );
		} else {
			currentlyDragging = helper.drawerLayout.findDrawerWithGravity( 5 );
			targetX = helper.drawerLayout.getWidth() - minDist;
		}
		
		if ( currentlyDragging != null ) {
			boolean shouldClose = leftEdge && currentlyDragging.getLeft() < targetX;	
			
			if ( shouldClose == false ) {
				shouldClose = !leftEdge && currentlyDragging.getLeft() > targetX;
			}
	
			if ( shouldClose ) {
				// The view is settled to targetX only when its drawer lock mode is 0 (unlocked).
				if ( helper.drawerLayout.getDrawerLockMode( currentlyDragging ) == 0 ) {
					final DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams)currentlyDragging.getLayoutParams();
					
					dragHelper.capturedView = currentlyDragging;
					dragHelper.activePointerId = -1;
					dragHelper.settleCapturedViewAt( targetX, currentlyDragging.getTop(), 0, 0 );
					lp.isPeeking = true;
					helper.drawerLayout.invalidate();
					helper.closeOtherDrawer();
					DrawerLayout dLayout = helper.drawerLayout;

					// cancel touches on all children once
					if ( dLayout.childrenCanceledTouch == false ) {
						final long now = SystemClock.uptimeMillis();
						// One ACTION_CANCEL goes to every child. The childrenCanceledTouch flag prevents
						// repeats, and recycle() hands the obtained event back only after the loop is done
						// with it.
						final MotionEvent cancelEvent = MotionEvent.obtain( now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0 );
						final int childCount = dLayout.getChildCount();

						for ( int i = 0; i < childCount; i++ ) {
							dLayout.getChildAt( i ).dispatchTouchEvent( cancelEvent );
						}

						cancelEvent.recycle();
						dLayout.childrenCanceledTouch = true;
					}
				}
			}
		}
	}
}
