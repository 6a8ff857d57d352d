/*
 * Event kinds whose text form is the lowercase constant name, with a case-insensitive lookup from
 * text back to a constant.
 */
package app.game;

import android.annotation.SuppressLint;

public enum AnalyticsEventType
{
  Analytics,
  VideoPlan,
  VideoViewed,
  Unsent;

  /**
   * Lowercases the input and compares it with each lowercase name, so "VIDEOPLAN" gives VideoPlan.
   * Unmatched text gives null, and null input throws.
   */
  @SuppressLint({"DefaultLocale"})
  public static AnalyticsEventType getValueOf(String value)
  {
    if (Analytics.toString().equals(value.toLowerCase()))
      return Analytics;
    if (VideoPlan.toString().equals(value.toLowerCase()))
      return VideoPlan;
    if (VideoViewed.toString().equals(value.toLowerCase()))
      return VideoViewed;
    if (Unsent.toString().equals(value.toLowerCase()))
      return Unsent;
    return null;
  }

  @Override
  @SuppressLint({"DefaultLocale"})
  public final String toString()
  {
    return name().toLowerCase();
  }
}
