/*
 * Plain declaration for compiling dead code: the part of the Unity Ads 1.x internals that the
 * decompiled Unity Ads classes in app.game call (names as the code writes them). Nothing in the
 * game creates or runs them. Written for this project.
 */
package com.unity3d.ads.android.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.unity3d.ads.android.view.UnityAdsMuteVideoButton;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.Map;

public class UnityAdsVideoPlayView extends RelativeLayout {
	public UnityAdsVideoPlayView(Context context) {
		super(context);
	}

	public void pauseVideo() {
	}

	public static IUnityAdsVideoPlayerListener ᐝ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static VideoView ˋ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void ˋ(UnityAdsVideoPlayView view, long time) {
	}

	public static void ˊ(UnityAdsVideoPlayView view) {
	}

	public static void ˊ(UnityAdsVideoPlayView view, long time) {
	}

	public static void ˊ(UnityAdsVideoPlayView view, boolean muted) {
	}

	public static void ˊ(UnityAdsVideoPlayView view, MediaPlayer player) {
	}

	public static void ˎ(UnityAdsVideoPlayView view) {
	}

	public static boolean ˏ(UnityAdsVideoPlayView view) {
		return false;
	}

	public static void ʻ(UnityAdsVideoPlayView view) {
	}

	public static boolean ʼ(UnityAdsVideoPlayView view) {
		return false;
	}

	public static void ʽ(UnityAdsVideoPlayView view) {
	}

	public static void ʾ(UnityAdsVideoPlayView view) {
	}

	public static void ʿ(UnityAdsVideoPlayView view) {
	}

	public static MediaPlayer ͺ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void ι(UnityAdsVideoPlayView view) {
	}

	public static boolean ˈ(UnityAdsVideoPlayView view) {
		return false;
	}

	public static boolean ˉ(UnityAdsVideoPlayView view) {
		return false;
	}

	public static UnityAdsMuteVideoButton ˌ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static float ˍ(UnityAdsVideoPlayView view) {
		return 0f;
	}

	public static View ˑ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static int י(UnityAdsVideoPlayView view) {
		return 0;
	}

	public static View ـ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static TextView ٴ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static TextView ʹ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static void ᐧ(UnityAdsVideoPlayView view) {
	}

	public static void ᐨ(UnityAdsVideoPlayView view) {
	}

	public static Map<UnityAdsWebData.UnityAdsVideoPosition, Boolean> ᴵ(UnityAdsVideoPlayView view) {
		return null;
	}

	public static long ᵎ(UnityAdsVideoPlayView view) {
		return 0L;
	}

	public static void ᵢ(UnityAdsVideoPlayView view) {
	}

	public static void ⁱ(UnityAdsVideoPlayView view) {
	}

	public static void ﹳ(UnityAdsVideoPlayView view) {
	}

	public static long ﹶ(UnityAdsVideoPlayView view) {
		return 0L;
	}

	public static void ﾞ(UnityAdsVideoPlayView view) {
	}
}
