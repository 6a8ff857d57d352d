/*
 * Builds two int tables when the class loads, each mapping an enum's ordinals to fixed case
 * numbers so code can switch on a small int. Each assignment sits in its own try that ignores
 * NoSuchFieldError. If a constant is absent at run time, only its slot stays 0 and the rest of the
 * table still loads.
 */
package app.game;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

// Lookup tables for switches over AnalyticsEventType and UnityAdsVideoPosition.
public final class VideoEventSwitchMap
{
  /**
   * Indexed by AnalyticsEventType ordinal. Analytics is declared first, at ordinal 0, yet maps to
   * 4, while VideoPlan at ordinal 1 maps to 1.
   */
  public static final int[] $SwitchMap$app$game$AnalyticsEventType = new int[AnalyticsEventType.values().length];
  /**
   * Sized inside the static block from the number of UnityAdsVideoPosition values. Slots that are
   * never assigned keep Java's default of 0.
   */
  public static final int[] $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition;

  static
  {
    try
    {
      $SwitchMap$app$game$AnalyticsEventType[AnalyticsEventType.VideoPlan.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$app$game$AnalyticsEventType[AnalyticsEventType.VideoViewed.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$app$game$AnalyticsEventType[AnalyticsEventType.Unsent.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$app$game$AnalyticsEventType[AnalyticsEventType.Analytics.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    // The array must exist before the assignments below, all of which write into it.
    $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition = new int[UnityAdsWebData.UnityAdsVideoPosition.values().length];
    try
    {
      $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.FirstQuartile.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.MidPoint.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.ThirdQuartile.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.End.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$unity3d$ads$android$webapp$UnityAdsWebData$UnityAdsVideoPosition[UnityAdsWebData.UnityAdsVideoPosition.Start.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
  }
}
