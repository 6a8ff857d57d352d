/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.view;

public class UnityAdsMuteVideoButton {
	// A field, not a nested type: it lets the code's two spellings of the state type
	// (UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState.Muted and the imported
	// UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState) reach the same enum.
	public static final UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState UnityAdsMuteVideoButtonState = null;

	/**
	 * Changes nothing, where the Unity Ads button switches its icon.
	 */
	public void setState(UnityAdsMuteVideoButton$UnityAdsMuteVideoButtonState state) {
	}
}
