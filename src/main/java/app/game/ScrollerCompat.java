/*
 * Wraps a scroller object behind one API and chooses the backing implementation from the device
 * SDK level. The constructor picks a ScrollerImpl, has it create the scroller, and every public
 * method then passes that same object back to the same implementation. Callers start or abort a
 * scroll and poll computeScrollOffset2 to advance the animation before reading the current
 * position.
 */
package app.game;

import android.content.Context;
import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCompat
{
  /**
   * Operations on an untyped scroller object; each implementation receives only objects that its
   * own create returned.
   */
  interface ScrollerImpl
  {
    Object create(Context context, Interpolator interpolator);

    int getCurrX3(Object scroller);

    int getCurrY3(Object scroller);

    int getFinalX3(Object scroller);

    int getFinalY3(Object scroller);

    boolean isFinished3(Object scroller);

    void abortAnimation3(Object scroller);

    boolean computeScrollOffset3(Object scroller);

    void startScroll3(Object scroller, int startX, int startY, int dx, int dy, int duration);
  }

  /**
   * Backing that casts the object to android.widget.Scroller and calls the matching Scroller
   * method directly.
   */
  static class ScrollerLegacy
    implements ScrollerCompat.ScrollerImpl
  {
    @Override
	public Object create(Context context, Interpolator interpolator)
    {
    	Scroller scroller;
    	// With no interpolator, the single-argument constructor is used so Scroller applies its
    	// default interpolation.
    	if(interpolator != null) {
    		scroller = new Scroller(context, interpolator);
    	}else{
    		scroller = new Scroller(context);
    	}
    	return scroller;
    }

    @Override
	public int getCurrX3(Object scroller)
    {
    	return ((Scroller) scroller).getCurrX();
    }

    @Override
	public int getCurrY3(Object scroller)
    {
    	return ((Scroller) scroller).getCurrY();
    }
    
	@Override
	public int getFinalX3(Object scroller) {
		return ((Scroller) scroller).getFinalX();
	}

	@Override
	public int getFinalY3(Object scroller) {
		return ((Scroller) scroller).getFinalY();
	}

    @Override
	public boolean isFinished3(Object scroller)
    {
    	return ((Scroller) scroller).isFinished();
    }

    @Override
	public boolean computeScrollOffset3(Object scroller)
    {
    	return ((Scroller) scroller).computeScrollOffset();
    }

    @Override
    public void startScroll3(Object scroller, int startX, int startY, int dx, int dy, int duration) {
    	((Scroller) scroller).startScroll(startX, startY, dx, dy, duration);
    }

    @Override
	public void abortAnimation3(Object scroller)
    {
    	((Scroller) scroller).abortAnimation();
    }
  }

  /**
   * Backing that forwards every call to the static methods of ScrollerNative, passing the scroller
   * object unchanged.
   */
  static class ScrollerApi9 implements ScrollerCompat.ScrollerImpl
  {
    @Override
	public Object create(Context context, Interpolator interpolator)
    {
      return ScrollerNative.create(context, interpolator);
    }

    @Override
	public int getCurrX3(Object scroller)
    {
      return ScrollerNative.getCurrX(scroller);
    }

    @Override
	public int getCurrY3(Object scroller)
    {
      return ScrollerNative.getCurrY(scroller);
    }

    @Override
	public int getFinalX3(Object scroller)
    {
      return ScrollerNative.getFinalX(scroller);
    }

    @Override
	public int getFinalY3(Object scroller)
    {
      return ScrollerNative.getFinalY(scroller);
    }

    @Override
	public boolean isFinished3(Object scroller)
    {
      return ScrollerNative.isFinished(scroller);
    }

    @Override
	public boolean computeScrollOffset3(Object scroller)
    {
      return ScrollerNative.computeScrollOffset(scroller);
    }

    @Override
	public void startScroll3(Object scroller, int startX, int startY, int dx, int dy, int duration)
    {
    	ScrollerNative.startScroll(scroller, startX, startY, dx, dy, duration);
    }

    @Override
	public void abortAnimation3(Object scroller)
    {
      ScrollerNative.abortAnimation(scroller);
    }
  }

  /**
   * Inherits all behaviour from ScrollerApi9 without overriding anything, so API 14 and later
   * behave exactly like API 9.
   */
  static class ScrollerApi14 extends ScrollerCompat.ScrollerApi9
  {
  }

  /**
   * impl and scroller are set together in the constructor; the scroller must always be handed back
   * to the impl that created it.
   */
  ScrollerCompat.ScrollerImpl impl;
  Object scroller;

  /**
   * Static factory that reads the running SDK level through the public constructor.
   */
  static public ScrollerCompat create(Context context, Interpolator interpolator)
  {
    return new ScrollerCompat(context, interpolator);
  }
  
  ScrollerCompat(Context context, Interpolator interpolator)
  {
    this(Build.VERSION.SDK_INT, context, interpolator);
  }

  // Picks the scroller implementation for the given API level.
  private ScrollerCompat(int apiVersion, Context context, Interpolator interpolator)
  {
    // Checked from highest to lowest: for example SDK 10 fails the first test and passes the
    // second, giving ScrollerApi9, while SDK 8 falls through to ScrollerLegacy.
    if(apiVersion >= 14) {
    	impl = new ScrollerApi14();
    } else if(apiVersion >= 9) {
      impl = new ScrollerApi9();
    } else {
      impl = new ScrollerLegacy();
    }
    // Created after impl is chosen, because the implementation decides which scroller type is
    // built.
    scroller = impl.create(context, interpolator);
  }

  public int getCurrX2()
  {
    return impl.getCurrX3(scroller);
  }

  public int getCurrY2()
  {
    return impl.getCurrY3(scroller);
  }

  public int getFinalX2()
  {
	    return impl.getFinalX3(scroller);
  }

  public int getFinalY2()
  {
	    return impl.getFinalY3(scroller);
  }

  public boolean isFinished2()
  {
    return impl.isFinished3(scroller);
  }

  /**
   * Advances the animation to the current time and reports whether it is still running; call this
   * each frame before reading getCurrX2 or getCurrY2.
   */
  public boolean computeScrollOffset2()
  {
    return impl.computeScrollOffset3(scroller);
  }

  /**
   * dx and dy are distances added to the start position, and duration is in milliseconds.
   */
  public void startScroll2(int startX, int startY, int dx, int dy, int duration)
  {
    impl.startScroll3(scroller, startX, startY, dx, dy, duration);
  }

  public void abortAnimation2()
  {
    impl.abortAnimation3(scroller);
  }
}
