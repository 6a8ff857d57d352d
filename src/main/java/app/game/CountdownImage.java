/*
 * Image that draws a "Game begins in..." countdown beside its picture and drives that countdown
 * from its own draw calls. The remaining seconds live on the owning dialog, so the dialog and this
 * image share them. When the count reaches zero, the image starts a new game through the listener
 * and closes the dialog.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

final class CountdownImage extends Image {
  private ResultDialog2 owner;
  private final Interval timer;
  private final ResultDialog2.ResultListener callback;
  private final BitmapFont font;

  CountdownImage(ResultDialog2 owner, Drawable drawable, Interval timer,
                 ResultDialog2.ResultListener callback, BitmapFont font) {
    super(drawable);
    this.owner = owner;
    this.timer = timer;
    this.callback = callback;
    this.font = font;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    boolean stopped = false;
    // Compared against System.nanoTime, so the period is in nanoseconds. Each draw subtracts at
    // most one step, even if several periods have passed.
    if(timer.lastTick + timer.period <= System.nanoTime()) {
      timer.lastTick = System.nanoTime();
      stopped = true;
    }
    if(stopped) {
      owner.countdownSeconds--;
      // Only an exact zero ends the countdown, so the count must start above zero to get there.
      if(owner.countdownSeconds == 0) {
        if(callback != null) {
          callback.onNewGame();
        }
        owner.dismiss();
      }
    }
    font.draw(batch, "Game begins in...", getX() + 400,
      getY() + getHeight() / 2 + font.getXHeight() / 2);
    // The number is centred in a 75-wide box at the image's right edge.
    font.draw(batch, "" + owner.countdownSeconds,
      getX() + getWidth() - 75,
      getY() + getHeight() / 2 + font.getXHeight() / 2,
      75, Align.center, false);
  }
}
