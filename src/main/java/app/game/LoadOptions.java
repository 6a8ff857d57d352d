package app.game;

/**
 * Arguments for a PlayScreen2 scene change; the four flags are passed on in order.
 */
public final class LoadOptions {
    public LoadOptions(PlayScreen2 target, boolean hasMoreRounds, boolean showStats, boolean noContinue, boolean showSimpleResult)
    {
      this.target = target;
      this.hasMoreRounds = hasMoreRounds;
      this.showStats = showStats;
      this.noContinue = noContinue;
      this.showSimpleResult = showSimpleResult;
    }
    
    public PlayScreen2 target;
    public final boolean hasMoreRounds;
    public final boolean showStats;
    public final boolean noContinue;
    public final boolean showSimpleResult;
  }
