package app.game;

/**
 * Arguments for a PlayScreen2 scene change; the flags are passed on in order A to D.
 */
public final class LoadOptions {
    public LoadOptions(PlayScreen2 target, boolean flagA, boolean flagB, boolean flagC, boolean flagD)
    {
      this.target = target;
      this.flagA = flagA;
      this.flagB = flagB;
      this.flagC = flagC;
      this.flagD = flagD;
    }
    
    public PlayScreen2 target;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
  }
