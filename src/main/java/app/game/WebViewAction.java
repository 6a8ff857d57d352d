/*
 * Seven actions whose toString gives a fixed lower-case-first string, not the constant name;
 * PlayStore becomes appStore and CloseView becomes close.
 */
package app.game;

public enum WebViewAction
{
  PlayVideo,
  PauseVideo,
  CloseView,
  LoadComplete,
  InitComplete,
  PlayStore,
  NavigateTo;

  @Override
  public final String toString()
  {
    // name() and valueOf still use the constant names, so these strings cannot be parsed back with
    // valueOf.
    switch (this)
    {
    default:
      // Unreached, because every constant has its own case.
      return null;
    case PlayVideo:
      return "playVideo";
    case PauseVideo:
      return "pauseVideo";
    case CloseView:
      return "close";
    case LoadComplete:
      return "loadComplete";
    case InitComplete:
      return "initComplete";
    case PlayStore:
      return "appStore";
    case NavigateTo:
      return "navigateTo";
    }
  }
}
