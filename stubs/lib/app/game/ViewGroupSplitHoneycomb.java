/*
 * Plain declaration for compiling dead code: the support-library helper that the ViewGroupSplitCompat in app.game calls.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

import android.view.ViewGroup;

class ViewGroupSplitHoneycomb {
	/**
	 * Does nothing, where the support library calls ViewGroup.setMotionEventSplittingEnabled on
	 * the group.
	 */
	static void setMotionSplitEnabled(ViewGroup group, boolean enabled) {
	}
}
