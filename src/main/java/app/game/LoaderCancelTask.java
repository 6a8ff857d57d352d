/*
 * Runnable that cancels a URL loader when run, logging any exception instead of letting it escape.
 */
package app.game;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class LoaderCancelTask
  implements Runnable
{
  private UrlLoader loader = null;
  private UnityAdsWebData webView;

  public LoaderCancelTask(UnityAdsWebData webData, UrlLoader urlLoader)
  {
    this.webView = webData;
    this.loader = urlLoader;
  }

  /**
   * An exception from cancel is written to the device error log with its message and does not
   * propagate out of run.
   */
  @Override
  public final void run()
  {
    try
    {
      this.loader.cancel(true);
      return;
    }
    catch (Exception e)
    {
      UnityAdsDeviceLog.error("Cancelling urlLoader got exception: " + e.getMessage());
    }
  }
}
