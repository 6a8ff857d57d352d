/*
 * Web view client for the Unity Ads web view. It logs each finished page, load attempt and load
 * error through UnityAdsDeviceLog. On a finished page, it tells the web view's listener once that
 * the web app has loaded. Both constructors store the web view whose listener and load state it
 * reads.
 */
package app.game;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebView;

public final class UnityWebViewClient extends WebViewClient {

	private UnityWebViewClient(UnityAdsWebView adsWebView)
	{
		super();
		this.adsWebView = adsWebView;
	}

	public UnityWebViewClient(UnityAdsWebView adsWebView, byte marker)
	{
		this(adsWebView);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		UnityAdsDeviceLog.debug("Finished url: " + url);
		// onWebAppLoaded is reached only when a listener is set and the web app is not yet loaded.
		// The web app is marked loaded just before that call.
		if (UnityAdsWebView.getListener(adsWebView) != null && !UnityAdsWebView.isWebAppLoaded(adsWebView)) {
			UnityAdsWebView.markWebAppLoaded(adsWebView);
			UnityAdsWebView.getListener(adsWebView).onWebAppLoaded();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UnityAdsDeviceLog.debug("Trying to load url: " + url);
		// Returning false lets the WebView load every URL itself, after the URL is logged.
		return false;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The log line is the code, then the failing URL in parentheses, then the description.
		// Default handling runs after it.
		UnityAdsDeviceLog.error(errorCode + " (" + failingUrl + ") " + description);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	private UnityAdsWebView adsWebView;
}
