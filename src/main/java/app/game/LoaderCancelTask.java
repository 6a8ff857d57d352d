package app.game;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class LoaderCancelTask
  implements Runnable
{
  private UrlLoader loader = null;
  private UnityAdsWebData webView;

  public LoaderCancelTask(UnityAdsWebData paramUnityAdsWebData, UrlLoader paramUrlLoader)
  {
    this.webView = paramUnityAdsWebData;
    this.loader = paramUrlLoader;
  }

  @Override
  public final void run()
  {
    try
    {
      // Cancels with interruption allowed.
      this.loader.cancel(true);
      return;
    }
    catch (Exception localException)
    {
      // Exceptions are logged rather than rethrown, so run always returns normally.
      UnityAdsDeviceLog.error("Cancelling urlLoader got exception: " + localException.getMessage());
    }
  }
}
