package app.game;

import android.annotation.SuppressLint;

public enum AnalyticsEventType
{
  Analytics,
  VideoPlan,
  VideoViewed,
  Unsent;

  @SuppressLint({"DefaultLocale"})
  public static AnalyticsEventType getValueOf(String paramString)
  {
    if (Analytics.toString().equals(paramString.toLowerCase()))
      return Analytics;
    if (VideoPlan.toString().equals(paramString.toLowerCase()))
      return VideoPlan;
    if (VideoViewed.toString().equals(paramString.toLowerCase()))
      return VideoViewed;
    if (Unsent.toString().equals(paramString.toLowerCase()))
      return Unsent;
    return null;
  }

  @Override
  @SuppressLint({"DefaultLocale"})
  public final String toString()
  {
    // Lowercased using the default locale, which is why the lint warning is suppressed.
    return name().toString().toLowerCase();
  }
}
