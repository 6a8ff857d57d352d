/*
 * Opens the ad view for the request's zone and options. If the current zone has no offer screen it
 * plays the video at once, and then it notifies the registered listener, if any.
 */
package app.game;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class ShowAdRunnable implements Runnable
{
   private AdRequest adData;

   ShowAdRunnable(AdRequest adData)
   {
      this.adData  =  adData;
   }

   @Override
   public final void run()
   {
      UnityAds.mainview.openAds(adData.zoneId, adData.options);

      // The zone check runs after openAds, so it reads the zone that this request just selected.
      if (UnityAdsWebData.getZoneManager().getCurrentZone().noOfferScreen())
      {
         UnityAds.playVideo();
      }

      if (UnityAds.getListener() != null)
      {
         UnityAds.getListener().onShow();
      }
   }
}
